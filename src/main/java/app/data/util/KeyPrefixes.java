package app.data.util;

public class KeyPrefixes {
    public static final String prefix = "config_";
}
