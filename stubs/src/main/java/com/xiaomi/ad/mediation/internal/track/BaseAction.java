// Stand-in for the ad mediation SDK's tracking action: mContent holds what it was built with, as JSON.
package com.xiaomi.ad.mediation.internal.track;

import android.content.Context;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseAction {
    public final JSONObject mContent;

    public BaseAction(JSONObject content) {
        mContent = content;
    }

    public static class Builder {
        public final Map<String, String> content = new LinkedHashMap<>();

        public Builder(Context context) {
        }

        public Builder action(String action) {
            content.put("action", action);
            return this;
        }

        public Builder tagId(String tagId) {
            content.put("tagId", tagId);
            return this;
        }

        public Builder triggerId(String triggerId) {
            content.put("triggerId", triggerId);
            return this;
        }

        public BaseAction build() {
            return new BaseAction(new JSONObject(content));
        }
    }
}
