// Stand-in for IndexableRecyclerView (not served here): one row of the indexed list, a letter title or an item.
package me.yokeyword.indexablerv;

public class EntityWrapper<T> {
    public static final int TYPE_TITLE = Integer.MAX_VALUE;
    public static final int TYPE_CONTENT = Integer.MAX_VALUE - 1;

    private final String mIndex;
    private final T mData;
    private final int mOriginalPosition;

    EntityWrapper(String index, T data, int originalPosition) {
        mIndex = index;
        mData = data;
        mOriginalPosition = originalPosition;
    }

    public String getIndex() {
        return mIndex;
    }

    public String getIndexTitle() {
        return mIndex;
    }

    public T getData() {
        return mData;
    }

    public int getOriginalPosition() {
        return mOriginalPosition;
    }

    public int getItemType() {
        return mData == null ? TYPE_TITLE : TYPE_CONTENT;
    }
}
