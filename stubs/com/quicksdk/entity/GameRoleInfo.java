// Stand-in for the QuickSDK channel SDK, which no registry serves: only what the app calls.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRoleInfo {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setServerID(final String serverID) {
        values.put("serverID", serverID);
    }

    public void setServerName(final String serverName) {
        values.put("serverName", serverName);
    }

    public void setGameRoleID(final String gameRoleID) {
        values.put("gameRoleID", gameRoleID);
    }

    public void setGameRoleName(final String gameRoleName) {
        values.put("gameRoleName", gameRoleName);
    }

    public void setGameBalance(final String gameBalance) {
        values.put("gameBalance", gameBalance);
    }

    public void setVipLevel(final String vipLevel) {
        values.put("vipLevel", vipLevel);
    }

    public void setGameUserLevel(final String gameUserLevel) {
        values.put("gameUserLevel", gameUserLevel);
    }

    public void setRoleCreateTime(final String roleCreateTime) {
        values.put("roleCreateTime", roleCreateTime);
    }

    public void setGameRolePower(final String gameRolePower) {
        values.put("gameRolePower", gameRolePower);
    }

    public void setProfessionId(final String professionId) {
        values.put("professionId", professionId);
    }

    public void setProfession(final String profession) {
        values.put("profession", profession);
    }

    @Override
    public String toString() {
        return "GameRoleInfo" + values;
    }
}
