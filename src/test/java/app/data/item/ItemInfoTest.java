package app.data.item;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ItemInfoTest {

    @Test
    public void constructorsKeepTheLevelAndLabelTheyAreGiven() {
        assertEquals(3, new ItemInfo(1L, 2, 50, 3).getLevel());

        ItemInfo labelled = new ItemInfo(1L, 2, 50, "gold");
        assertEquals("gold", labelled.getLabel());
        assertEquals(50, labelled.getLevel());
    }
}
