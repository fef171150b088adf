// Stand-in for the payment SDK's string-hiding Strings: it decodes nothing and hands back the bytes it is given.
package u6b1au8975u8975u77d8u6b1au6b1au6b1au8975u6b1au8070.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au8070u7e92u8070u8070u77d8.u8975u6b1au77d8u7e92u6b1au7e92.u8975u6b1au77d8u7e92u6b1au7e92;

public class Strings {
    public static String getString(byte[] bytes, int key) {
        return new String(bytes);
    }
}
