// Stand-in for LayoutItemType (TellH RecyclerTreeView, not served): see README.
package tellh.com.recyclertreeview_lib;

public interface LayoutItemType {

    int getLayoutId();
}
