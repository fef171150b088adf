package app.config.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XmlConfigTest {

    @Test
    public void readsEachChildOfRoot() {
        XmlConfig config = XmlConfig.parse("<config><appId>2882</appId><mode>full</mode><blank/></config>");

        assertEquals("2882", config.getValue("appId", null));
        assertEquals("full", config.getValue("mode", null));
        assertEquals("fallback", config.getValue("blank", "fallback"));
        assertEquals("fallback", config.getValue("missing", "fallback"));
    }

    @Test
    public void emptyOrMalformedGivesNull() {
        assertNull(XmlConfig.parse(""));
        assertNull(XmlConfig.parse("<config><appId>2882</config>"));
    }
}
