/*
 * Holds fixed tables of attribute resource ids, one int array per attribute set, each paired with
 * named int constants that give a position inside that array. A constant is meaningful only
 * against the array whose name forms its prefix: View_alpha = 48 picks the 49th entry of View, not
 * of ViewGroup. For every array here, the index constants cover each position from zero to the
 * array length minus one exactly once. Adding, removing or reordering an array entry therefore
 * means renumbering the matching constants. Nothing is computed at run time; the class only
 * exposes static final data.
 */
package cn.zalvovo.smartalarmclock;

// 自定义属性的 styleable 数组及其下标
public final class Styleable {
	/**
	 * Eleven entries. The AbsListView_ constants below are listed by name, not by position, so
	 * AbsListView_listSelector = 0 names the first entry and AbsListView_fastScrollAlwaysVisible =
	 * 10 names the last one.
	 */
	public static final int[] AbsListView = { 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
			0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c };
	/**
	 * Every value here is a zero-based slot in AbsListView; finding the constant for a given slot
	 * means searching by value, for example slot 6 is AbsListView_cacheColorHint.
	 */
	public static final int AbsListView_cacheColorHint = 6;
	public static final int AbsListView_choiceMode = 9;
	public static final int AbsListView_drawSelectorOnTop = 1;
	public static final int AbsListView_fastScrollAlwaysVisible = 10;
	public static final int AbsListView_fastScrollEnabled = 7;
	public static final int AbsListView_listSelector = 0;
	public static final int AbsListView_scrollingCache = 3;
	public static final int AbsListView_smoothScrollbar = 8;
	public static final int AbsListView_stackFromBottom = 2;
	public static final int AbsListView_textFilterEnabled = 4;
	public static final int AbsListView_transcriptMode = 5;
	/**
	 * Seven entries addressed by the GalleryIndicator_ constants, from GalleryIndicator_count at
	 * position 0 to GalleryIndicator_point_style at position 6.
	 */
	public static final int[] GalleryIndicator = { 0x7f01000d, 0x7f01000e,
			0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013 };
	public static final int GalleryIndicator_count = 0;
	public static final int GalleryIndicator_point_normal_color = 4;
	public static final int GalleryIndicator_point_radius = 5;
	public static final int GalleryIndicator_point_seleted_color = 3;
	public static final int GalleryIndicator_point_size = 2;
	public static final int GalleryIndicator_point_style = 6;
	public static final int GalleryIndicator_space = 1;
	/**
	 * Five entries, positions 0 to 4, from ListView_dividerHeight first to
	 * ListView_overScrollFooter last.
	 */
	public static final int[] ListView = { 0x7f010014, 0x7f010015, 0x7f010016,
			0x7f010017, 0x7f010018 };
	public static final int ListView_dividerHeight = 0;
	public static final int ListView_footerDividersEnabled = 2;
	public static final int ListView_headerDividersEnabled = 1;
	public static final int ListView_overScrollFooter = 4;
	public static final int ListView_overScrollHeader = 3;
	/**
	 * Four entries: plaColumnNumber at 0, plaLandscapeColumnNumber at 1, and the two column
	 * paddings at 2 and 3.
	 */
	public static final int[] PinterestLikeAdapterView = { 0x7f010019,
			0x7f01001a, 0x7f01001b, 0x7f01001c };
	public static final int PinterestLikeAdapterView_plaColumnNumber = 0;
	public static final int PinterestLikeAdapterView_plaColumnPaddingLeft = 2;
	public static final int PinterestLikeAdapterView_plaColumnPaddingRight = 3;
	public static final int PinterestLikeAdapterView_plaLandscapeColumnNumber = 1;
	/**
	 * Fourteen entries, from SlidingMenu_mode at position 0 to SlidingMenu_selectorDrawable at
	 * position 13.
	 */
	public static final int[] SlidingMenu = { 0x7f01001d, 0x7f01001e,
			0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
			0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028,
			0x7f010029, 0x7f01002a };
	public static final int SlidingMenu_behindOffset = 3;
	public static final int SlidingMenu_behindScrollScale = 5;
	public static final int SlidingMenu_behindWidth = 4;
	public static final int SlidingMenu_fadeDegree = 11;
	public static final int SlidingMenu_fadeEnabled = 10;
	public static final int SlidingMenu_mode = 0;
	public static final int SlidingMenu_selectorDrawable = 13;
	public static final int SlidingMenu_selectorEnabled = 12;
	public static final int SlidingMenu_shadowDrawable = 8;
	public static final int SlidingMenu_shadowWidth = 9;
	public static final int SlidingMenu_touchModeAbove = 6;
	public static final int SlidingMenu_touchModeBehind = 7;
	public static final int SlidingMenu_viewAbove = 1;
	public static final int SlidingMenu_viewBehind = 2;
	/**
	 * Sixty-five entries, the largest table here; View_id addresses position 0 and
	 * View_accessibilityFocusable position 64, so any constant above 64 would fall outside this
	 * array.
	 */
	public static final int[] View = { 0x7f01002b, 0x7f01002c, 0x7f01002d,
			0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 0x7f010032,
			0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037,
			0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c,
			0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041,
			0x7f010042, 0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046,
			0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b,
			0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050,
			0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055,
			0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a,
			0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f,
			0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063, 0x7f010064,
			0x7f010065, 0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069,
			0x7f01006a, 0x7f01006b };
	/**
	 * The View_ constants are sorted by name, not by value; slot 11, for instance, is
	 * View_visibility, and slots 4 to 8 are the padding group.
	 */
	public static final int View_accessibilityFocusable = 64;
	public static final int View_alpha = 48;
	public static final int View_clickable = 34;
	public static final int View_contentDescription = 45;
	public static final int View_drawingCacheQuality = 38;
	public static final int View_duplicateParentState = 40;
	public static final int View_fadeScrollbars = 16;
	public static final int View_fadingEdge = 26;
	public static final int View_fadingEdgeLength = 28;
	public static final int View_filterTouchesWhenObscured = 37;
	public static final int View_fitsSystemWindows = 12;
	public static final int View_focusable = 9;
	public static final int View_focusableInTouchMode = 10;
	public static final int View_hapticFeedbackEnabled = 44;
	public static final int View_id = 0;
	public static final int View_importantForAccessibility = 63;
	public static final int View_isScrollContainer = 15;
	public static final int View_keepScreenOn = 39;
	public static final int View_layerType = 59;
	public static final int View_layoutDirection = 60;
	public static final int View_longClickable = 35;
	public static final int View_minHeight = 41;
	public static final int View_minWidth = 42;
	public static final int View_nextFocusDown = 32;
	public static final int View_nextFocusForward = 33;
	public static final int View_nextFocusLeft = 29;
	public static final int View_nextFocusRight = 30;
	public static final int View_nextFocusUp = 31;
	public static final int View_onClick = 46;
	public static final int View_overScrollMode = 47;
	public static final int View_padding = 4;
	public static final int View_paddingBottom = 8;
	public static final int View_paddingLeft = 5;
	public static final int View_paddingRight = 7;
	public static final int View_paddingTop = 6;
	public static final int View_requiresFadingEdge = 27;
	public static final int View_rotation = 53;
	public static final int View_rotationX = 54;
	public static final int View_rotationY = 55;
	public static final int View_saveEnabled = 36;
	public static final int View_scaleX = 56;
	public static final int View_scaleY = 57;
	public static final int View_scrollX = 2;
	public static final int View_scrollY = 3;
	public static final int View_scrollbarAlwaysDrawHorizontalTrack = 24;
	public static final int View_scrollbarAlwaysDrawVerticalTrack = 25;
	public static final int View_scrollbarDefaultDelayBeforeFade = 18;
	public static final int View_scrollbarFadeDuration = 17;
	public static final int View_scrollbarSize = 19;
	public static final int View_scrollbarStyle = 14;
	public static final int View_scrollbarThumbHorizontal = 20;
	public static final int View_scrollbarThumbVertical = 21;
	public static final int View_scrollbarTrackHorizontal = 22;
	public static final int View_scrollbarTrackVertical = 23;
	public static final int View_scrollbars = 13;
	public static final int View_soundEffectsEnabled = 43;
	public static final int View_tag = 1;
	public static final int View_textAlignment = 62;
	public static final int View_textDirection = 61;
	public static final int View_transformPivotX = 51;
	public static final int View_transformPivotY = 52;
	public static final int View_translationX = 49;
	public static final int View_translationY = 50;
	public static final int View_verticalScrollbarPosition = 58;
	public static final int View_visibility = 11;
	/**
	 * Ten entries, from ViewGroup_animateLayoutChanges at position 0 to
	 * ViewGroup_splitMotionEvents at position 9.
	 */
	public static final int[] ViewGroup = { 0x7f01006c, 0x7f01006d, 0x7f01006e,
			0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073,
			0x7f010074, 0x7f010075 };
	public static final int ViewGroup_addStatesFromChildren = 7;
	public static final int ViewGroup_alwaysDrawnWithCache = 6;
	public static final int ViewGroup_animateLayoutChanges = 0;
	public static final int ViewGroup_animationCache = 4;
	public static final int ViewGroup_clipChildren = 1;
	public static final int ViewGroup_clipToPadding = 2;
	public static final int ViewGroup_descendantFocusability = 8;
	public static final int ViewGroup_layoutAnimation = 3;
	public static final int ViewGroup_persistentDrawingCache = 5;
	public static final int ViewGroup_splitMotionEvents = 9;
	/**
	 * Two entries: current_time_lable_lable_count reads position 0 and
	 * current_time_lable_lable_big_size reads position 1.
	 */
	public static final int[] current_time_lable = { 0x7f010076, 0x7f010077 };
	public static final int current_time_lable_lable_big_size = 1;
	public static final int current_time_lable_lable_count = 0;

}
