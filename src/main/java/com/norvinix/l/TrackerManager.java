/*
 * Fans analytics calls out to a list of tracker objects that are found at startup, and forwards
 * some events to a separate event SDK as well. applicationAttachBaseContext has to run first: it
 * reads a list of XML strings through the context and takes one class name from each. It then
 * creates an instance of each class assignable to the tracker type, filling the trackers list that
 * the other public methods loop over in load order. Event, level and player-level methods also
 * call sendEvent, which probes the event SDK once and keeps the result in sdkState. init acts only
 * once, guarded by the initialized flag.
 */
package com.norvinix.l;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tqpmvm.jicnwd;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au8070u7e92u8070u8070u77d8_2;
import u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u8975u7e92u8070u8070u77d8u8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u6b1au77d8u8975u7e92u8070u7e92u8070u77d8u8070u8070.u6b1au8975u7e92u6b1au8975u7e92u77d8u8975u6b1a;
import u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u8975u7e92u8070u8070u77d8u8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u6b1au77d8u8975u7e92u8070u7e92u8070u77d8u8070u8070.u8975u77d8u7e92u8975u8070u8070;
import u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u8975u7e92u8070u8070u77d8u8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u6b1au77d8u8975u7e92u8070u7e92u8070u77d8u8070u8070.u8975u8070u77d8u6b1au77d8u8070u7e92u6b1au7e92u77d8;
import u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u8975u7e92u8070u8070u77d8u8070.u6b1au8975u6b1au77d8u77d8.u8975u6b1au77d8u7e92u6b1au7e92;
import u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u8975u7e92u8070u8070u77d8u8070.u8975u8975u7e92u8070u8070u77d8u8070.u8975u7e92u8975u8070u7e92u8975_2;

/**
 * Callers get the shared instance through getInstance, which asks the superclass lookup for a
 * TrackerManager and casts the result.
 */
public class TrackerManager extends u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u8975u7e92u8070u8070u77d8u8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u6b1au8975u6b1au77d8u77d8.u8975u6b1au77d8u7e92u6b1au7e92 {

    /**
     * Only instantiateTracker adds to this list. It stays empty until applicationAttachBaseContext
     * runs, so every delegating call before then does nothing. A second
     * applicationAttachBaseContext call loads the classes again and appends new instances, and
     * each tracker would then receive every call twice.
     */
    private final List<u8975u6b1au77d8u7e92u6b1au7e92> trackers = new ArrayList<u8975u6b1au77d8u7e92u6b1au7e92>();
    /**
     * Has three states: -1 means the SDK has not been probed yet, 0 means the probe failed, and 1
     * means the SDK is usable.
     */
    private int sdkState = -1;
    private boolean initialized = false;

    /**
     * Collects the class names first and creates instances only afterwards, so a parse failure
     * partway through still lets the earlier names load.
     */
    private void loadTrackerClasses(Context context) {
        List<String> classList = new ArrayList<String>();
        try {
            List<String> trackerXmlList = u8975u77d8u7e92u8975u8070u8070.欚襵欚矘矘(context,
                    u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u77d8u6b1au8975u8070.u8975u6b1au77d8u7e92u6b1au7e92.襵欚矘纒欚纒()
                            .襵欚聰纒聰聰矘(u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.襵欚矘纒欚纒(new byte[]{}, 60)));
            // A null or empty list returns before the instantiation loop, which leaves trackers
            // empty.
            if (null == trackerXmlList || 0 == trackerXmlList.size()) {
                return;
            }
            for (String trackerXml : trackerXmlList) {
                DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
                DocumentBuilder builder = builderFactory.newDocumentBuilder();
                // getBytes uses the platform default charset to turn each XML string back into
                // bytes for the parser.
                ByteArrayInputStream inputStream = new ByteArrayInputStream(trackerXml.getBytes());
                // A malformed entry throws SAXException, which is caught outside the loop, so
                // later entries are not parsed. The names already collected still reach the loop
                // at the end of the method.
                Document doc = builder.parse(inputStream);

                Element rootElement = doc.getDocumentElement();
                if (null != rootElement) {
                    // Only the first matching element counts; item(0) returns null when there is
                    // none, and the next check handles that.
                    Element classNameElement = (Element) rootElement.getElementsByTagName(u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.襵欚矘纒欚纒(new byte[]{}, 186)).item(0);
                    // Removes duplicate names. If two XML strings name the same class, only one
                    // instance is created.
                    if (null != classNameElement && !classList.contains(classNameElement.getTextContent())) {
                        classList.add(classNameElement.getTextContent());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        // Runs after the try block, so it also runs when parsing stopped with an exception.
        for (String className : classList) {
            instantiateTracker(className, context);
        }
    }

    /**
     * Loads the named class, and adds a new instance only when that class implements or extends
     * the tracker type.
     */
    private void instantiateTracker(String className, Context context) {
        if (null == className) {
            return;
        }
        // Uses the loader of this object's runtime class, so the tracker classes must be visible
        // to that loader.
        ClassLoader loader = getClass().getClassLoader();
        u8975u6b1au77d8u7e92u6b1au7e92 tracker;
        try {
            Class<u8975u6b1au77d8u7e92u6b1au7e92> trackerClass = u8975u6b1au77d8u7e92u6b1au7e92.class;
            Class loadedClass = loader.loadClass(className);
            // Classes that are not assignable are skipped without notice. newInstance needs an
            // accessible no-argument constructor, and any failure here ends up in the empty catch.
            if (trackerClass.isAssignableFrom(loadedClass)) {
                tracker = (u8975u6b1au77d8u7e92u6b1au7e92) loadedClass.newInstance();
                trackers.add(tracker);
            }
        } catch (Exception e) {
            // Trackers that cannot be loaded are skipped
        }
    }

    public static TrackerManager getInstance() {
        return (TrackerManager) u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u8975u7e92u8070u8070u77d8u8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u6b1au8975u6b1au77d8u77d8.u8975u6b1au77d8u7e92u6b1au7e92.getInstance(TrackerManager.class);
    }

    /**
     * Passes an event to the event SDK, but only if the SDK could be reached the first time this
     * method was called.
     */
    public void sendEvent(String eventName, HashMap<String, String> paramMap) {
        // Check once whether the event SDK is available
        if (sdkState == -1) {
            // Set to 0 before the probe. If getInstance throws anything, including a linkage
            // error, the state stays 0 and the probe is never retried.
            sdkState = 0;
            try {
                u8975u7e92u8975u8070u7e92u8975_2.getInstance();
                sdkState = 1;
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // When the state is 0, every later call skips the SDK without probing again.
        if (sdkState == 1) {
            u8975u7e92u8975u8070u7e92u8975_2.getInstance().keyBehaviorEvent(eventName, paramMap);
        }
    }

    /**
     * Each activity callback is handed to every tracker in load order; a tracker that throws stops
     * the trackers after it.
     */
    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void activityOnCreate(Activity activity) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.onCreate(activity);
        }
    }

    public void activityOnDestroy(Activity activity) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.onDestroy(activity);
        }
    }

    public void activityOnPause(Activity activity) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.onPause(activity);
        }
    }

    public void activityOnResume(Activity activity) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.onResume(activity);
        }
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        // Tracker loading happens here, so this must come before any other call that should reach
        // trackers. The trackers receive the application, not the base context.
        loadTrackerClasses(application);
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.applicationAttachBaseContext(application);
        }
    }

    public void applicationOnCreate(Application application) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.applicationOnCreate(application);
        }
    }

    /**
     * Reward and purchase calls go to the trackers only; the event SDK never sees them.
     */
    public void bonus(double amount, int source) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.bonus(amount, source);
        }
    }

    public void bonus(String item, int count, double price, int source) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.bonus(item, count, price, source);
        }
    }

    public void buy(String item, int count, double price) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.buy(item, count, price);
        }
    }

    /**
     * Names that begin with a fixed prefix get session-count parameters added and go through the
     * map overload. All other names go straight to each tracker and to sendEvent with a null map.
     */
    public void event(Context context, String name) {
        if (!TextUtils.isEmpty(name) && name.startsWith(u8975u6b1au8070u7e92u8070u8070u77d8_2.襵欚矘纒欚纒(new byte[]{}, 136))) {
            HashMap<String, String> paramMap = new HashMap<String, String>();
            // The count is capped at 40. With 57 sessions, one key gets "40" and a second fixed
            // entry is added. With 12 sessions, a different key gets "12" and the extra entry is
            // left out.
            int sessionCount = u8975u8070u77d8u6b1au77d8u8070u7e92u6b1au7e92u77d8.襵欚矘纒欚纒().欚襵襵矘欚欚欚襵欚聰();
            if (sessionCount > 40) {
                String s = "" + 40;
                paramMap.put(u8975u6b1au8070u7e92u8070u8070u77d8_2.襵欚矘纒欚纒(new byte[]{}, 7), s);
                paramMap.put(u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.襵欚矘纒欚纒(new byte[]{}, 124), u8975u6b1au8070u7e92u8070u8070u77d8_2.襵欚矘纒欚纒(new byte[]{}, 145));
            } else {
                String s = "" + sessionCount;
                paramMap.put(u8975u6b1au8070u7e92u8070u8070u77d8_2.襵欚矘纒欚纒(new byte[]{}, 138), s);
            }
            String s = "" + sessionCount;
            // The uncapped count is always stored under another key. With 57 sessions, that key
            // holds "57".
            paramMap.put(u8975u6b1au8070u7e92u8070u8070u77d8_2.襵欚矘纒欚纒(new byte[]{}, 201), s);

            // Because of this routing, trackers receive the map overload here and never the
            // name-only event call.
            event(context, name, paramMap);
        } else {
            for (u8975u6b1au77d8u7e92u6b1au7e92 v : trackers) {
                v.event(context, name);
            }
            sendEvent(name, null);
        }
    }

    /**
     * A null label falls back to the name-only overload, including its prefix routing. Otherwise
     * the SDK gets a one-entry map from id to label.
     */
    public void event(Context context, String id, String label) {

        if (label == null) {
            event(context, id);
            return;
        }

        for (u8975u6b1au77d8u7e92u6b1au7e92 v : trackers) {
            v.event(context, id, label);
        }

        HashMap<String, String> paramMap = new HashMap<String, String>(1);
        paramMap.put(id, label);

        sendEvent(id, paramMap);
    }

    public void event(Context context, String id, HashMap<String, String> paramMap) {
        try {
            // Copying the map means each tracker and sendEvent get their own HashMap, so one
            // tracker changing its map does not affect the others. A null paramMap makes the copy
            // constructor throw NullPointerException, which is caught, and then nothing is sent.
            HashMap<String, String> paramsCopy = new HashMap<String, String>(paramMap);
            for (u8975u6b1au77d8u7e92u6b1au7e92 v : trackers) {
                v.event(context, id, new HashMap<String, String>(paramsCopy));
            }
            // An exception thrown by any tracker skips the remaining trackers and this sendEvent
            // call, because everything sits inside one try.
            sendEvent(id, new HashMap<String, String>(paramsCopy));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes to the trackers only, and all of them share the caller's map without copying.
     */
    public void eventValue(Context context, String id, HashMap<String, String> paramMap, int value) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.eventValue(context, id, paramMap, value);
        }
    }

    /**
     * The detail goes only to the trackers. The SDK event name is a fixed prefix joined with the
     * level, so level "3" becomes that prefix followed by "3".
     */
    public void failLevel(String level, String detail) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.failLevel(level, detail);
        }
        sendEvent(u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.襵欚矘纒欚纒(new byte[]{}, 35) + level, null);
    }

    public void finishLevel(String level, String detail) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.finishLevel(level, detail);
        }
        sendEvent(u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.襵欚矘纒欚纒(new byte[]{}, 103) + level, null);
    }

    /**
     * initialized is set before the trackers run, so a tracker that throws still leaves init
     * marked as done, and later calls do nothing.
     */
    public void init(Context context) {
        if (!initialized) {
            initialized = true;
            for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
                tracker.init(context);
            }
            // The first-launch event is sent only while the stored flag is unset
            int active = u6b1au8975u7e92u6b1au8975u7e92u77d8u8975u6b1a.getInt(u8975u6b1au8070u7e92u8070u8070u77d8_2.襵欚矘纒欚纒(new byte[]{}, 236), 0);
            if (active == 0) {
                u6b1au8975u7e92u6b1au8975u7e92u77d8u8975u6b1a.putInt(u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.襵欚矘纒欚纒(new byte[]{}, 210), 1);
                event(context, u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.襵欚矘纒欚纒(new byte[]{}, 216));
            }
            // Sent on the first init call of every process, whatever the stored flag holds.
            event(context, u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.襵欚矘纒欚纒(new byte[]{}, 30));
        }
    }

    /**
     * A non-null map from the caller is changed in place, so the caller sees the four added
     * entries after the call returns.
     */
    public void limitedEvent(Context context, String name, HashMap<String, String> paramMap) {
        // 保留统计
        if (paramMap == null) paramMap = new HashMap<String, String>();
        // The first value is stored as returned. The next three are joined with an empty string,
        // so a null from them becomes the text "null".
        String oaid = jicnwd.jnvwVStYCd();
        paramMap.put(u8975u6b1au8070u7e92u8070u8070u77d8_2.襵欚矘纒欚纒(new byte[]{}, 120), oaid);
        String property = "" + jicnwd.ztGipYQ();
        paramMap.put(u8975u6b1au8070u7e92u8070u8070u77d8_2.襵欚矘纒欚纒(new byte[]{}, 224), property);
        String isRoot = jicnwd.JwrZNNpnmkMlVTq() + "";
        paramMap.put(u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.襵欚矘纒欚纒(new byte[]{}, 139), isRoot);
        String buildType = jicnwd.BRrurH() + "";
        paramMap.put(u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92.襵欚矘纒欚纒(new byte[]{}, 70), buildType);
        // 保留统计end
        for (u8975u6b1au77d8u7e92u6b1au7e92 v : trackers) {
            v.event(context, name, paramMap);
        }
    }

    /**
     * Page start and end names go to each tracker unchanged.
     */
    public void onPageEnd(String pageName) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.onPageEnd(pageName);
        }
    }

    public void onPageStart(String pageName) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.onPageStart(pageName);
        }
    }

    /**
     * Both pay overloads go only to the trackers, with no SDK event.
     */
    public void pay(double money, double amount, int source) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.pay(money, amount, source);
        }
    }

    public void pay(double money, String item, int count, double price, int source) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.pay(money, item, count, price, source);
        }
    }

    /**
     * Sign-in, sign-off and account calls pass the identifiers to each tracker as given.
     */
    public void profileSignIn(String userId) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.profileSignIn(userId);
        }
    }

    public void profileSignIn(String provider, String userId) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.profileSignIn(provider, userId);
        }
    }

    public void profileSignOff() {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.profileSignOff();
        }
    }

    public void setAccountId(String accountId) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.setAccountId(accountId);
        }
    }

    /**
     * Every tracker gets the same events list instance.
     */
    public void setFirstLaunchEvent(Context context, List<String> events) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.setFirstLaunchEvent(context, events);
        }
    }

    public void setOpenGLContext(GL10 gl) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.setOpenGLContext(gl);
        }
    }

    /**
     * The SDK event name is a fixed prefix joined with the level, so level 5 ends with "5".
     */
    public void setPlayerLevel(int level) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.setPlayerLevel(level);
        }
        sendEvent(u8975u6b1au8070u7e92u8070u8070u77d8_2.襵欚矘纒欚纒(new byte[]{}, 48) + level, null);
    }

    /**
     * Builds the SDK event name the same way as setPlayerLevel, but with its own prefix; the
     * trackers get the raw level.
     */
    public void startLevel(String level) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.startLevel(level);
        }
        sendEvent(u8975u6b1au8070u7e92u8070u8070u77d8_2.襵欚矘纒欚纒(new byte[]{}, 51) + level, null);
    }

    /**
     * The same params map goes to every tracker, so a change made by one tracker is visible to the
     * trackers after it.
     */
    public void trackCommonParameter(Map<String, Object> params) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.trackCommonParameter(params);
        }
    }

    public void trackCustomParameter(String param) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.trackCustomParameter(param);
        }
    }

    /**
     * Item use is sent only to the trackers.
     */
    public void use(String item, int count, double price) {
        for (u8975u6b1au77d8u7e92u6b1au7e92 tracker : trackers) {
            tracker.use(item, count, price);
        }
    }
}
