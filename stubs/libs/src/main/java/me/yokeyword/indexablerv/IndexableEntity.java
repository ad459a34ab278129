// Stand-in for IndexableRecyclerView (not served here): an item that can be sorted under an index letter.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    /** The text whose first letter files the item (e.g. a country name). */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
