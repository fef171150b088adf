/*
 * Keeps a channel, user, open and device identifier plus a JSON array of pending event records in
 * static fields, and writes each to PrefsStore when it gets a non-empty value; load() reads them
 * back. onEvent routes named events either to a direct channel update or to handleParams, which
 * sets an identifier or inserts or updates an event record matched by its name. reportEvent
 * collects the non-empty identifiers, the records left after expired ones are dropped, and the
 * session's extra params into one map for ReportSender. Expiry runs at most once while the class
 * stays loaded, because of the cleaned flag.
 */
package app.track.store;

import android.os.Build;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import app.executor.SessionHolder;
import app.data.util.DebugLog;
import app.data.util.PrefsStore;
import app.data.util.TimeSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {

    /**
     * An empty string counts as unknown: reportEvent leaves the value out and putIfNotEmpty does
     * not store it.
     */
    public static String channelId = "";

    public static String userId = "";

    public static String openId = "";

    public static String deviceId = "";

    /**
     * Stays null until load parses a stored array or handleParams creates one; each element is a
     * JSONObject holding an event name, parameter, user data and date.
     */
    public static JSONArray pendingEvents;

    /**
     * Created on the first getInstance call and reused after that.
     */
    public static EventReporter instance;

    /**
     * Once set, removeExpiredEvents does nothing more, even for records added later.
     */
    public static boolean cleaned;

    public static EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }


    /**
     * Does nothing while TimeSource still reports time zero, so the one allowed cleanup waits
     * until a real current date exists.
     */
    public static void removeExpiredEvents() {
        if (TimeSource.getInstance().getCurrentDate().getTime() != 0
                && !cleaned) {
            cleaned = true;
            if (pendingEvents != null && pendingEvents.length() > 0) {
                for (int i = 0; i < pendingEvents.length(); i++) {
                    try {
                        JSONObject json = (JSONObject) pendingEvents.get(i);
                        // Records without this key are never checked for expiry and always stay in
                        // the array.
                        if (json.has(Base64DecryptUtils.decrypt(new byte[]{}, 150))) {
                            String dateStr = json.getString(HexDecryptUtils.decrypt(new byte[]{}, 231));
                            String[] dateArr = dateStr.split(Base64DecryptUtils.decrypt(new byte[]{}, 12));

                            SimpleDateFormat formatter = new SimpleDateFormat(Base64DecryptUtils.decrypt(new byte[]{}, 193));
                            String nowDateStr = formatter.format(new Date(TimeSource.getInstance().getCurrentDate().getTime()));
                            String[] nowDateArr = nowDateStr.split(Base64DecryptUtils.decrypt(new byte[]{}, 231));

                            // Compare the current date parts with the stored ones, most significant first.
                            boolean expired = false;

                            // Parts are compared as integers, and the first part counts most; for
                            // example stored 5,3,10 against current 5,3,11 ties on the first two
                            // parts, and 11 > 10 marks the record expired, while current 5,3,10
                            // keeps it.
                            if (Integer.parseInt(nowDateArr[0]) > Integer.parseInt(dateArr[0])) {
                                expired = true;
                            } else if (Integer.parseInt(nowDateArr[0]) == Integer.parseInt(dateArr[0])) {
                                if (Integer.parseInt(nowDateArr[1]) > Integer.parseInt(dateArr[1])) {
                                    expired = true;
                                } else if (Integer.parseInt(nowDateArr[1]) == Integer.parseInt(dateArr[1])) {
                                    if (Integer.parseInt(nowDateArr[2]) > Integer.parseInt(dateArr[2])) {
                                        expired = true;
                                    }
                                }
                            }

                            // JSONArray.remove is only available from KitKat on.
                            if (expired
                                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // Removing shifts later elements down one index, so decrementing i
                                // makes the loop check the element that moved into this slot
                                // instead of skipping it; below KitKat expired records are kept.
                                pendingEvents.remove(i);
                                i--;
                            }
                        }
                    } catch (Throwable t) {
                        // A date that fails to parse or has fewer than three parts is logged, the
                        // record is kept, and the loop moves on.
                        t.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Runs three independent checks, so one map can set an identifier and also record an event;
     * any exception, including a null map, is caught and only printed.
     */
    public static void handleParams(Map<String, Object> eventParams) {
        try {
            if (eventParams.containsKey(HexDecryptUtils.decrypt(new byte[]{}, 114))) {
                channelId = (String) eventParams.get(Base64DecryptUtils.decrypt(new byte[]{}, 249));
                putIfNotEmpty(Base64DecryptUtils.decrypt(new byte[]{}, 59), channelId);
            }
            if (eventParams.containsKey(HexDecryptUtils.decrypt(new byte[]{}, 77))) {
                String key = (String) eventParams.get(Base64DecryptUtils.decrypt(new byte[]{}, 112));
                String value = (String) eventParams.get(HexDecryptUtils.decrypt(new byte[]{}, 121));
                // A key that matches none of the three names is ignored.
                if (TextUtils.equals(Base64DecryptUtils.decrypt(new byte[]{}, 38), key)) {
                    // A null or empty value still replaces the in-memory field, but putIfNotEmpty
                    // keeps the old stored value, so load() later brings it back.
                    userId = value;
                    putIfNotEmpty(HexDecryptUtils.decrypt(new byte[]{}, 238), userId);
                } else if (TextUtils.equals(HexDecryptUtils.decrypt(new byte[]{}, 240), key)) {
                    openId = value;
                    putIfNotEmpty(HexDecryptUtils.decrypt(new byte[]{}, 15), openId);
                } else if (TextUtils.equals(Base64DecryptUtils.decrypt(new byte[]{}, 13), key)) {
                    deviceId = value;
                    putIfNotEmpty(Base64DecryptUtils.decrypt(new byte[]{}, 86), deviceId);
                }
            }

            if (eventParams.containsKey(Base64DecryptUtils.decrypt(new byte[]{}, 205))) {
                String eventName = (String) eventParams.get(HexDecryptUtils.decrypt(new byte[]{}, 218));
                // Optional fields that are missing default to empty strings, and on an update
                // these empty strings overwrite the record's earlier values.
                String eventParam = "";
                String eventDate = "";
                String userData = "";
                if (eventParams.containsKey(Base64DecryptUtils.decrypt(new byte[]{}, 213))) {
                    eventParam = (String) eventParams.get(Base64DecryptUtils.decrypt(new byte[]{}, 173));
                }
                if (eventParams.containsKey(HexDecryptUtils.decrypt(new byte[]{}, 233))) {
                    userData = (String) eventParams.get(HexDecryptUtils.decrypt(new byte[]{}, 179));
                }
                if (eventParams.containsKey(Base64DecryptUtils.decrypt(new byte[]{}, 250))) {
                    eventDate = (String) eventParams.get(HexDecryptUtils.decrypt(new byte[]{}, 137));
                }

                // Update a matching stored entry, otherwise append a new one.
                boolean insertEvent = true;
                // Only the first record with the same name is updated; any later duplicates stay
                // unchanged.
                if (pendingEvents != null && pendingEvents.length() > 0) {
                    for (int i = 0; i < pendingEvents.length(); i++) {
                        JSONObject json = (JSONObject) pendingEvents.get(i);
                        if (json.has(HexDecryptUtils.decrypt(new byte[]{}, 38))) {
                            String name = json.getString(HexDecryptUtils.decrypt(new byte[]{}, 80));
                            if (TextUtils.equals(name, eventName)) {
                                json.put(HexDecryptUtils.decrypt(new byte[]{}, 190), eventName);
                                json.put(HexDecryptUtils.decrypt(new byte[]{}, 244), eventParam);
                                json.put(Base64DecryptUtils.decrypt(new byte[]{}, 92), userData);
                                json.put(HexDecryptUtils.decrypt(new byte[]{}, 194), eventDate);
                                insertEvent = false;
                                break;
                            }
                        }
                    }
                } else {
                    // A non-null array that is empty is kept as it is; a new array is created only
                    // when none exists.
                    if (pendingEvents == null) {
                        pendingEvents = new JSONArray();
                    }
                }
                if (insertEvent) {
                    JSONObject json = new JSONObject();
                    json.put(Base64DecryptUtils.decrypt(new byte[]{}, 195), eventName);
                    json.put(Base64DecryptUtils.decrypt(new byte[]{}, 168), eventParam);
                    json.put(Base64DecryptUtils.decrypt(new byte[]{}, 81), userData);
                    json.put(HexDecryptUtils.decrypt(new byte[]{}, 117), eventDate);
                    pendingEvents.put(json);
                }
                // The whole array is serialized and stored again after every insert or update.
                putIfNotEmpty(Base64DecryptUtils.decrypt(new byte[]{}, 116), pendingEvents.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the identifier fields even when stored values are missing, which leaves them as
     * empty strings; stored JSON that does not parse leaves pendingEvents unchanged.
     */
    public void load() {
        channelId = PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 236), "");
        userId = PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 183), "");
        openId = PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 46), "");
        deviceId = PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 78), "");
        String pendingEventsStr = PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 245), "");
        if (pendingEventsStr.length() > 0) {
            try {
                pendingEvents = new JSONArray(pendingEventsStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first branch writes the channel ID directly, with no try block; the second passes the
     * map to handleParams, which catches its own failures.
     */
    public void onEvent(String name, Map<String, Object> eventParams) {
        if (TextUtils.equals(Base64DecryptUtils.decrypt(new byte[]{}, 28), name)
                && eventParams.containsKey(HexDecryptUtils.decrypt(new byte[]{}, 106))) {
            channelId = (String) eventParams.get(Base64DecryptUtils.decrypt(new byte[]{}, 246));
            putIfNotEmpty(Base64DecryptUtils.decrypt(new byte[]{}, 124), channelId);
        }
        if (TextUtils.equals(HexDecryptUtils.decrypt(new byte[]{}, 214), name)
                || TextUtils.equals(HexDecryptUtils.decrypt(new byte[]{}, 76), name)) {
            handleParams(eventParams);
        }
    }

    /**
     * Returns a new map with three entries; type is stored boxed as an Integer, not as a string.
     */
    public HashMap<String, Object> buildParams(int type, String name, String param) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(HexDecryptUtils.decrypt(new byte[]{}, 48), type);
        map.put(Base64DecryptUtils.decrypt(new byte[]{}, 72), name);
        map.put(HexDecryptUtils.decrypt(new byte[]{}, 41), param);
        return map;
    }

    public void reportEvent(int eventType) {

        DebugLog.d(Base64DecryptUtils.decrypt(new byte[]{}, 11), Base64DecryptUtils.decrypt(new byte[]{}, 104));

        HashMap kv = new HashMap<>();

        // The event type is always sent, as its decimal string.
        kv.put(HexDecryptUtils.decrypt(new byte[]{}, 13), eventType + "");
        if (!TextUtils.isEmpty(channelId)) {
            kv.put(HexDecryptUtils.decrypt(new byte[]{}, 65), channelId);
        }
        if (!TextUtils.isEmpty(userId)) {
            kv.put(HexDecryptUtils.decrypt(new byte[]{}, 20), userId);
        }
        if (!TextUtils.isEmpty(openId)) {
            kv.put(Base64DecryptUtils.decrypt(new byte[]{}, 46), openId);
        }
        if (!TextUtils.isEmpty(deviceId)) {
            kv.put(HexDecryptUtils.decrypt(new byte[]{}, 236), deviceId);
        }
        // Expiry is tried only when records exist; if it removes every record, the key is left out
        // of the map.
        if (pendingEvents != null && pendingEvents.length() > 0) {
            removeExpiredEvents();
            if (pendingEvents.length() > 0) {
                kv.put(Base64DecryptUtils.decrypt(new byte[]{}, 194), pendingEvents.toString());
            }
        }

        HashMap extraParams = SessionHolder.getInstance().extraParams;
        if (extraParams != null && extraParams.size() > 0) {
            // Added after the reporter's own entries, so an extra param with the same key replaces
            // that value.
            kv.putAll(extraParams);
            DebugLog.d(Base64DecryptUtils.decrypt(new byte[]{}, 157), Base64DecryptUtils.decrypt(new byte[]{}, 53) + extraParams.size());
        }

        ReportSender.getInstance().send(Base64DecryptUtils.decrypt(new byte[]{}, 206), kv);
    }

    /**
     * Skips null and empty values, so this method cannot clear a stored value.
     */
    public static void putIfNotEmpty(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            PrefsStore.putString(key, value);
        }
    }
}
