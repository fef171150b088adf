/*
 * Static helpers that record analytics events for the floating menu. init stores the app entry and
 * starts a ReportData event. Each track method builds a OneTrackEventBean from a page name and an
 * event name, and some add an event id. The bean is sent through the DataCollectFactory
 * singleton's trackClick. Every method first calls PatchProxy.a with its own number and skips its
 * body when the result's a flag is true.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.report;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.gamecenter.sdk.entry.MiAppEntry;
import com.xiaomi.gamecenter.sdk.log.Logger;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.statistics.DataCollectFactory;
import com.xiaomi.gamecenter.sdk.statistics.OneTrackEventBean;
import com.xiaomi.gamecenter.sdk.ui.mifloat.menu.MiFloatMenuItemInfo;
import com.xiaomi.gamecenter.sdk.utils.ReportData;

public class MiFloatDataReport {
   private static MiAppEntry appEntry;
   private static final String TAG;
   public static ChangeQuickRedirect changeQuickRedirect;

   public static void init(MiAppEntry entry) {
      // When the a flag is true, the entry is not stored and no event is started.
      if (!PatchProxy.a(new Object[]{entry}, (Object)null, changeQuickRedirect, true, 1371, new Class[]{MiAppEntry.class}, Void.TYPE).a) {
         appEntry = entry;
         // Each call to init starts a new ReportData event, so calling init twice starts two.
         ReportData.startEvent();
      }
   }

   public static void trackPageExposure() {
      if (!PatchProxy.a(new Object[0], (Object)null, changeQuickRedirect, true, 1373, new Class[0], Void.TYPE).a) {
         // This exposure event is still sent through trackClick, like every other method here.
         OneTrackEventBean bean = new OneTrackEventBean.Builder().curpageName(HexDecryptUtils.decrypt(new byte[]{}, 108)).curpageEventName(Base64DecryptUtils.decrypt(new byte[]{}, 201)).build();
         DataCollectFactory.getInstance().trackClick(bean);
      }
   }

   public static void trackFloatClick() {
      if (!PatchProxy.a(new Object[0], (Object)null, changeQuickRedirect, true, 1372, new Class[0], Void.TYPE).a) {
         OneTrackEventBean bean = (new OneTrackEventBean.Builder()).curpageName(Base64DecryptUtils.decrypt(new byte[]{}, 24)).curpageEventName(HexDecryptUtils.decrypt(new byte[]{}, 246)).build();
         DataCollectFactory.getInstance().trackClick(bean);
      }
   }

   public static void trackFullClick() {
      if (!PatchProxy.a(new Object[0], (Object)null, changeQuickRedirect, true, 1375, new Class[0], Void.TYPE).a) {
         // The only method here that sets a fixed event id instead of taking one from the caller.
         OneTrackEventBean bean = new OneTrackEventBean.Builder().curpageName(HexDecryptUtils.decrypt(new byte[]{}, 27)).curpageEventName(HexDecryptUtils.decrypt(new byte[]{}, 154)).curpageEventId(HexDecryptUtils.decrypt(new byte[]{}, 219)).build();
         DataCollectFactory.getInstance().trackClick(bean);
      }
   }

   public static void trackMenuItemClick(MiFloatMenuItemInfo bean) {
      if (!PatchProxy.a(new Object[]{bean}, (Object)null, changeQuickRedirect, true, 1374, new Class[]{MiFloatMenuItemInfo.class}, Void.TYPE).a) {
         // The event id comes from the menu item, so a null item throws NullPointerException
         // before anything is sent.
         OneTrackEventBean eventBean = (new OneTrackEventBean.Builder()).curpageName(Base64DecryptUtils.decrypt(new byte[]{}, 211)).curpageEventName(HexDecryptUtils.decrypt(new byte[]{}, 50)).curpageEventId(bean.getEventId()).build();
         DataCollectFactory.getInstance().trackClick(eventBean);
      }
   }

   public static void trackEventOnly() {
      if (!PatchProxy.a(new Object[0], (Object)null, changeQuickRedirect, true, 1376, new Class[0], Void.TYPE).a) {
         OneTrackEventBean bean = (new OneTrackEventBean.Builder()).curpageName(Base64DecryptUtils.decrypt(new byte[]{}, 242)).curpageEventName(HexDecryptUtils.decrypt(new byte[]{}, 224)).build();
         DataCollectFactory.getInstance().trackClick(bean);
      }
   }

   public static void trackClickWithId(String id) {
      if (!PatchProxy.a(new Object[]{id}, (Object)null, changeQuickRedirect, true, 1377, new Class[]{String.class}, Void.TYPE).a) {
         // The caller's id is passed to the builder unchanged, null included.
         OneTrackEventBean bean = new OneTrackEventBean.Builder().curpageName(Base64DecryptUtils.decrypt(new byte[]{}, 176)).curpageEventName(HexDecryptUtils.decrypt(new byte[]{}, 82)).curpageEventId(id).build();
         DataCollectFactory.getInstance().trackClick(bean);
      }
   }

   public static void trackExposureWithId(String id) {
      if (!PatchProxy.a(new Object[]{id}, (Object)null, changeQuickRedirect, true, 1378, new Class[]{String.class}, Void.TYPE).a) {
         // Same shape as trackClickWithId, with a different page name and event name, and it is
         // also sent through trackClick.
         OneTrackEventBean bean = new OneTrackEventBean.Builder().curpageName(HexDecryptUtils.decrypt(new byte[]{}, 66)).curpageEventName(HexDecryptUtils.decrypt(new byte[]{}, 183)).curpageEventId(id).build();
         DataCollectFactory.getInstance().trackClick(bean);
      }
   }

   public static void trackClickByName(String name) {
      if (!PatchProxy.a(new Object[]{name}, (Object)null, changeQuickRedirect, true, 1379, new Class[]{String.class}, Void.TYPE).a) {
         // The caller's name is used as the event id, not as the event name.
         OneTrackEventBean bean = new OneTrackEventBean.Builder().curpageName(Base64DecryptUtils.decrypt(new byte[]{}, 44)).curpageEventName(Base64DecryptUtils.decrypt(new byte[]{}, 219)).curpageEventId(name).build();
         DataCollectFactory.getInstance().trackClick(bean);
      }
   }

   static {
      // Runs once when the class loads, appending a fixed suffix to Logger.DEF_TAG.
      TAG = Logger.DEF_TAG + Base64DecryptUtils.decrypt(new byte[]{}, 106);
   }
}
