// Stand-in for the QuickSDK channel SDK, which no registry serves: only what the app calls.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OrderInfo {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void setCpOrderID(final String cpOrderID) {
        values.put("cpOrderID", cpOrderID);
    }

    public void setGoodsID(final String goodsID) {
        values.put("goodsID", goodsID);
    }

    public void setGoodsName(final String goodsName) {
        values.put("goodsName", goodsName);
    }

    public void setGoodsDesc(final String goodsDesc) {
        values.put("goodsDesc", goodsDesc);
    }

    public void setCount(final int count) {
        values.put("count", count);
    }

    public void setAmount(final int amount) {
        values.put("amount", amount);
    }

    public void setPrice(final int price) {
        values.put("price", price);
    }

    public void setExtrasParams(final String extrasParams) {
        values.put("extrasParams", extrasParams);
    }

    public void setCallbackUrl(final String callbackUrl) {
        values.put("callbackUrl", callbackUrl);
    }

    @Override
    public String toString() {
        return "OrderInfo" + values;
    }
}
