// Stand-in for the HMS Account kit (no registry serves it): the sign-in screen's answer, read from its JSON.
package com.huawei.hms.support.account.result;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthResult {
    private Status status;
    private AuthAccount account;

    public AccountAuthResult fromJson(String json) throws JSONException {
        JSONObject result = new JSONObject(json);
        status = new Status(result.getInt("status"));
        if (result.has("openId")) {
            account = new AuthAccount(result.getString("openId"), result.getString("displayName"));
        }
        return this;
    }

    public Status getStatus() {
        return status;
    }

    public AuthAccount getAccount() {
        return account;
    }

    public static class Status {
        private final int statusCode;

        Status(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
