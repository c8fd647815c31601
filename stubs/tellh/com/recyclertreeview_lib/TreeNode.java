// Stand-in for TreeNode (TellH RecyclerTreeView, not served): see README.
package tellh.com.recyclertreeview_lib;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends LayoutItemType> {

    private final T content;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    /**
     * This only copies the list, while the library's version also sets each child's parent and
     * depth.
     */
    public void setChildList(List<TreeNode> childList) {
        this.childList.clear();
        this.childList.addAll(childList);
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }
}
