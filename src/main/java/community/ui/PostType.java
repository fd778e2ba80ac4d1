package community.ui;

/**
 * Post type codes shared by CommunityPopup, CommunityFragment and PlazaViewModel.
 */
public class PostType {
    public static final int TYPE_ALL = 257;
    public static final int TYPE_COLLECT = 259;
    public static final int TYPE_FOLLOW = 258;
    public static final int TYPE_POST = 260;
}
