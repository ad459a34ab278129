// Stand-in for AddPopMenu (not served here): told which entry was tapped.
package lrq.com.addpopmenu;

public interface PopMenuItemListener {
    void onItemClick(PopMenu popMenu, int position);
}
