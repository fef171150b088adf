/*
 * Supplies two int version codes. Each method first calls PatchProxy.a with its own fixed number,
 * 243 or 244. If the result's a flag is set, its b value is returned. Otherwise an int is parsed
 * from a decrypted string.
 */
package com.xiaomi.gamecenter.sdk;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

public class PluginVersionCode {
   public static final String packageName = null;
   public static final String versionName = null;
   public static ChangeQuickRedirect changeQuickRedirect;

   public static int getVersionCode() {
      PatchProxyResult proxy = PatchProxy.a(new Object[0], (Object)null, changeQuickRedirect, true, 243, new Class[0], Integer.TYPE);
      // Integer.parseInt throws NumberFormatException if the decrypted text is not a plain decimal
      // int.
      return proxy.a ? (Integer)proxy.b : Integer.parseInt(Base64DecryptUtils.decrypt(new byte[]{}, 83));
   }

   public static int getTargetVersionCode() {
      PatchProxyResult proxy = PatchProxy.a(new Object[0], (Object)null, changeQuickRedirect, true, 244, new Class[0], Integer.TYPE);
      return proxy.a ? (Integer)proxy.b : Integer.parseInt(Base64DecryptUtils.decrypt(new byte[]{}, 231));
   }
}
