/*
 * Mutable holder for an item's sequence, count, level and label, filled by one of four
 * constructors that each set a different subset of these fields.
 */
package app.data.item;

public class ItemInfo {
    // ID
    public long sequence;
    // 数量
    public int count;
    public int level;
    public String label;

    public ItemInfo(long sequence, int count, int price, int level) {
        this.sequence = sequence;
        this.count = count;
        this.level = level;
    }

    /**
     * The price argument is stored as level here and in the next constructor, and lastCheckTime is
     * not kept.
     */
    public ItemInfo(long sequence, int count, int price, long lastCheckTime) {
        this.sequence = sequence;
        this.count = count;
        this.level = price;
    }

    public ItemInfo(long sequence, int count, int price, String label) {
        this.sequence = sequence;
        this.count = count;
        this.level = price;
        this.label = label;
    }


    /**
     * Level stays 0 with this constructor, while the first two constructors leave label null.
     */
    public ItemInfo(long sequence, int count, String label) {
        this.sequence = sequence;
        this.count = count;
        this.label = label;
    }


    public int getLevel() {
        return level;
    }

    public String getLabel() {
        return label;
    }

    // 获取ID
    public long getSequence() {
        return sequence;
    }


    // 获取数量
    public int getCount() {
        return count;
    }


}
