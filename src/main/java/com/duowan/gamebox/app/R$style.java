package com.duowan.gamebox.app;

/**
 * Each constant is the integer ID of one style resource in the app's resource table, so that code
 * and layouts can refer to a style by number. Every value here is a compile-time constant, so Java
 * copies it into each class that reads it. If a value changes here and the classes that use it are
 * not rebuilt, they keep the old number and resolve the wrong style or none at all. The numbers
 * must match the resource table shipped with the app, so they cannot be edited by hand on their
 * own.
 */
public final class R$style {
    /**
     * Resource IDs use the standard Android layout 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. For this value, 2131623936 is 0x7F0E0000, which is package 0x7F, type
     * 0x0E, entry 0. Every constant in this class has the same 0x7F0E prefix. Only the entry index
     * changes, from 0 up to 436 (0x7F0E01B4), giving 437 distinct IDs with no value used twice.
     */
    public static final int ActionBarCustomProgressBar = 2131623936;
    public static final int AppBaseTheme = 2131623937;
    public static final int AppTheme = 2131623938;
    public static final int AvatarAnimationBottomLeft = 2131623939;
    public static final int AvatarAnimationLeft = 2131623940;
    public static final int AvatarAnimationRight = 2131623941;
    public static final int BindUICheckBox = 2131623942;
    public static final int ButtonBar = 2131623943;
    public static final int ButtonBarButton = 2131623944;
    public static final int CenterMenuAnimation = 2131623945;
    public static final int ChatroomBriefText = 2131623946;
    public static final int ChatroomCheckBox = 2131623947;
    public static final int ChatroomResultUIText = 2131623948;
    public static final int ChatroomTitleText = 2131623949;
    public static final int ChatroomUpgradeButton = 2131623950;
    public static final int ChoicePreferenceButton = 2131623951;
    public static final int ChooserTheme = 2131623952;
    public static final int Comment_dialog = 2131623953;
    public static final int ConfirmDialog = 2131623954;
    public static final int ConfirmDialogEditText = 2131623955;
    public static final int ConfirmDialogImg = 2131623956;
    public static final int ConfirmDialogMessage = 2131623957;
    public static final int ConfirmDialogSource = 2131623958;
    public static final int ConfirmDialogThumb = 2131623959;
    public static final int ConfirmDialogTitle = 2131623960;
    public static final int ContactListItemStyle = 2131623961;
    public static final int ContactSignature = 2131623962;
    public static final int CroperButton = 2131623963;
    public static final int CustomCirclePageIndicator = 2131623964;
    public static final int CustomLinePageIndicator = 2131623965;
    public static final int CustomTabPageIndicator = 2131623966;
    public static final int CustomTabPageIndicator_Text = 2131623967;
    public static final int CustomTitlePageIndicator = 2131623968;
    public static final int CustomUnderlinePageIndicator = 2131623969;
    public static final int DialogAnimation = 2131623970;
    public static final int DropMenuAnimation = 2131623971;
    /**
     * The name is used exactly as it is spelled in the resources. Renaming the field without
     * renaming the style breaks the link between the two.
     */
    public static final int FavListIteKKask = 2131623972;
    public static final int FavListItem = 2131623973;
    public static final int FavListItemAvatar = 2131623974;
    public static final int FavListItemBaseText = 2131623975;
    public static final int FavListItemBaseTextGrey = 2131623976;
    public static final int FavListItemContainer = 2131623977;
    public static final int FavListItemIcon = 2131623978;
    public static final int FavListItemName = 2131623979;
    public static final int FavListItemText = 2131623980;
    public static final int FavListItemTime = 2131623981;
    public static final int FavListItemTitle = 2131623982;
    public static final int FindMContactSpecialAlertDialog = 2131623983;
    public static final int FullscreenTheme = 2131623984;
    public static final int GameButtonText = 2131623985;
    public static final int GameDialog = 2131623986;
    public static final int GameDialogListItemIconIv = 2131623987;
    public static final int GameDialogListItemScoreTv = 2131623988;
    public static final int GameDialogListItemUserTv = 2131623989;
    public static final int GameMessageText = 2131623990;
    public static final int GameNoLifeTimerText = 2131623991;
    public static final int GameScoreText = 2131623992;
    public static final int GameTitleText = 2131623993;
    public static final int GameTitleTextNormal = 2131623994;
    public static final int HyperText = 2131623995;
    /**
     * A dot in a style name becomes an underscore in the field name, so KKActionBar_Overlay stands
     * for a style written with a dot at that place. An underscore alone can't show whether the
     * resource name used a dot or an underscore.
     */
    public static final int KKActionBar_Overlay = 2131623996;
    public static final int KKActionBar_Solid = 2131623997;
    public static final int KKActionBar_SubTitleTextStyle = 2131623998;
    public static final int KKActionBar_TitleTextStyle = 2131623999;
    public static final int KKActionBarTabBarStyle = 2131624000;
    public static final int KKActionBarTabStyle = 2131624001;
    public static final int KKActionBarTabTextStyle = 2131624002;
    public static final int KKAnimation_Activity = 2131624003;
    public static final int KKAnimation_Activity_Holo = 2131624004;
    public static final int KKAnimation_SnsBrowser = 2131624005;
    public static final int KKAnimation_Talkroom = 2131624006;
    public static final int KKAvatarAnimation = 2131624007;
    public static final int KKAvatarDialog = 2131624008;
    public static final int KKBigBlackButton = 2131624009;
    public static final int KKBigButton = 2131624010;
    public static final int KKBigGreenButton = 2131624011;
    public static final int KKBigGreyButton = 2131624012;
    public static final int KKBigRedButton = 2131624013;
    public static final int KKBlock = 2131624014;
    public static final int KKBody = 2131624015;
    public static final int KKBriefText = 2131624016;
    public static final int KKButton = 2131624017;
    public static final int KKChatingMoreFooterBtnStyle = 2131624018;
    public static final int KKChattingItemFullScreenAnimStyle = 2131624019;
    public static final int KKChattingMoreFooterBtnStyleAlert = 2131624020;
    public static final int KKChattingMoreFooterBtnStyleNormal = 2131624021;
    public static final int KKCheckBox = 2131624022;
    /**
     * KKDialog and KKdialog (further down) differ only in letter case. They are separate constants
     * with separate IDs (entries 87 and 189), so swapping one for the other picks a different
     * style.
     */
    public static final int KKDialog = 2131624023;
    public static final int KKDialogAnim = 2131624024;
    public static final int KKDivider = 2131624025;
    public static final int KKEditText = 2131624026;
    public static final int KKFontEmptyMsgLarge = 2131624027;
    public static final int KKFontPreferenceLarge = 2131624028;
    public static final int KKFontPreferenceProfile = 2131624029;
    public static final int KKFontPreferenceSmall = 2131624030;
    public static final int KKFontPreferenceSummary = 2131624031;
    public static final int KKFontTimeInList = 2131624032;
    public static final int KKFontTipInList = 2131624033;
    public static final int KKFontTitleInList = 2131624034;
    public static final int KKFooter = 2131624035;
    public static final int KKFooterButton = 2131624036;
    public static final int KKFooterMenuButtion = 2131624037;
    public static final int KKFriendListItem = 2131624038;
    public static final int KKGameCenterBasicChangeBgStyle = 2131624039;
    public static final int KKGameCenterGameSnsInfoFontStyle = 2131624040;
    public static final int KKGameCenterInstalledGameItem = 2131624041;
    public static final int KKGameCenterInstalledGameItemFontStyle = 2131624042;
    public static final int KKGameCenterMsgActionBtnFont = 2131624043;
    public static final int KKGameCenterMsgAvatar = 2131624044;
    public static final int KKGameCenterMsgContentItemStyle = 2131624045;
    public static final int KKGameCenterMsgFont = 2131624046;
    public static final int KKGameCenterMsgGameNameFont = 2131624047;
    public static final int KKGameCenterMsgItem = 2131624048;
    public static final int KKGameCenterMsgMediaItemStyle = 2131624049;
    public static final int KKGameCenterMsgNicknameFont = 2131624050;
    public static final int KKGameCenterMsgTimeFont = 2131624051;
    public static final int KKGameCenterMsgTipsFont = 2131624052;
    public static final int KKLabel = 2131624053;
    public static final int KKLabelSplit = 2131624054;
    public static final int KKLine = 2131624055;
    public static final int KKLineActionButton = 2131624056;
    public static final int KKLineButton = 2131624057;
    public static final int KKLineEditPass = 2131624058;
    public static final int KKLineEditText = 2131624059;
    public static final int KKLineLabel = 2131624060;
    public static final int KKList = 2131624061;
    public static final int KKListCatalog = 2131624062;
    public static final int KKListItem = 2131624063;
    public static final int KKListView = 2131624064;
    public static final int KKLogin = 2131624065;
    public static final int KKMultiLineEditText = 2131624066;
    public static final int KKNewTaskTheme_Transparent = 2131624067;
    public static final int KKPreference = 2131624068;
    public static final int KKPreference_Catagory = 2131624069;
    public static final int KKPreference_CheckBoxPreference = 2131624070;
    public static final int KKPreference_Child = 2131624071;
    public static final int KKPreference_DialogPreference = 2131624072;
    public static final int KKPreference_DialogPreference_EditTextPreference = 2131624073;
    public static final int KKPreference_DialogPreference_YesNoPreference = 2131624074;
    public static final int KKPreference_Information = 2131624075;
    public static final int KKPreference_RingtonePreference = 2131624076;
    public static final int KKPreferencePage = 2131624077;
    public static final int KKPreferenceScreen = 2131624078;
    public static final int KKPreferenceTextLarge = 2131624079;
    public static final int KKPreferenceTextSmall = 2131624080;
    public static final int KKProgressHorizontal = 2131624081;
    public static final int KKProgressHorizontalSmall = 2131624082;
    public static final int KKProgressTransparentHorizontal = 2131624083;
    public static final int KKRadioButton = 2131624084;
    public static final int KKScroll = 2131624085;
    public static final int KKSendButton = 2131624086;
    public static final int KKSmallBlackButton = 2131624087;
    public static final int KKSmallButton = 2131624088;
    public static final int KKSmallGreenButton = 2131624089;
    public static final int KKSmallGreyButton = 2131624090;
    public static final int KKSmallRedButton = 2131624091;
    public static final int KKSmallRedTag = 2131624092;
    public static final int KKSmallTagButton = 2131624093;
    public static final int KKSnsDialog = 2131624094;
    public static final int KKSplit = 2131624095;
    public static final int KKStyleTabButton = 2131624096;
    public static final int KKTabButton = 2131624097;
    public static final int KKTagButton = 2131624098;
    public static final int KKTextGreenButton = 2131624099;
    public static final int KKTheme_Basic = 2131624100;
    public static final int KKTheme_Basic_NoAnim = 2131624101;
    public static final int KKTheme_FullTranslucent = 2131624102;
    public static final int KKTheme_Holo = 2131624103;
    public static final int KKTheme_Holo_OverlayActionBar = 2131624104;
    public static final int KKTheme_Holo_Transparent = 2131624105;
    public static final int KKTheme_Launcher = 2131624106;
    public static final int KKTheme_NoTitleTranslucent = 2131624107;
    public static final int KKTheme_NoWindowAnim = 2131624108;
    public static final int KKTheme_Preference = 2131624109;
    public static final int KKTheme_Search = 2131624110;
    public static final int KKTheme_Talkroom = 2131624111;
    public static final int KKTheme_Transparent = 2131624112;
    public static final int KKTitle = 2131624113;
    public static final int KKTitleButton = 2131624114;
    public static final int KKToolbarButton = 2131624115;
    public static final int KKWalletBtn = 2131624116;
    public static final int KKWalletEt = 2131624117;
    public static final int KKWalletLayout = 2131624118;
    public static final int KKWalletLimitInfo = 2131624119;
    public static final int KKWalletLimitTitle = 2131624120;
    public static final int KKWalletOrdersInfo = 2131624121;
    public static final int KKWalletOrdersTitle = 2131624122;
    public static final int KKWalletPwdEt = 2131624123;
    /**
     * KKalertdialog, KKdialog, KKpwddialog and KKtipsdialog sort after every KK name with a
     * capital letter, because uppercase sorts before lowercase. That places them here rather than
     * beside KKDialog.
     */
    public static final int KKalertdialog = 2131624124;
    public static final int KKdialog = 2131624125;
    public static final int KKpwddialog = 2131624126;
    public static final int KKtipsdialog = 2131624127;
    public static final int LineButtonStyleOne = 2131624128;
    public static final int LineButtonStyleTwo = 2131624129;
    public static final int MagicWand = 2131624130;
    public static final int MallDefaultText = 2131624131;
    public static final int MallIndexEntrancePic = 2131624132;
    public static final int MallIndexEntranceText = 2131624133;
    public static final int MallOrderDetailItem = 2131624134;
    public static final int MallProductItem = 2131624135;
    public static final int MallProductText = 2131624136;
    public static final int NavPage = 2131624137;
    public static final int NewTipsStyle = 2131624138;
    public static final int RatingBar_mid_small = 2131624139;
    public static final int RatingBar_small = 2131624140;
    public static final int RatingBar_small_gray = 2131624141;
    public static final int RegByEmailVerifyEmailAddress = 2131624142;
    public static final int RegUICheckBox = 2131624143;
    public static final int RegUIHyperText = 2131624144;
    public static final int RoomInfoItemAvatar = 2131624145;
    public static final int RoomInfoItemName = 2131624146;
    public static final int RoomInfoListItem = 2131624147;
    public static final int RoominfoShowallText = 2131624148;
    public static final int RotateButton = 2131624149;
    public static final int ScanEntryTextViewItem = 2131624150;
    public static final int SelectorDialog = 2131624151;
    public static final int SettingsUI_Activity = 2131624152;
    public static final int SettingsUI_Animation = 2131624153;
    public static final int SnsAvatarFrom = 2131624154;
    /**
     * Used exactly as spelled, like FavListIteKKask above. The field name and the style name must
     * match.
     */
    public static final int SnsCoKKentAvatarFrom = 2131624155;
    public static final int Spinner = 2131624156;
    public static final int StyledIndicators = 2131624157;
    public static final int TermsCheckBox = 2131624158;
    public static final int TermsHyperText = 2131624159;
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog = 2131624160;
    public static final int TextAppearance_AppCompat_Base_SearchResult = 2131624161;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle = 2131624162;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title = 2131624163;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large = 2131624164;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small = 2131624165;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult = 2131624166;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle = 2131624167;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title = 2131624168;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large = 2131624169;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small = 2131624170;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131624171;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131624172;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131624173;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131624174;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131624175;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131624176;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131624177;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131624178;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131624179;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131624180;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131624181;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131624182;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131624183;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131624184;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131624185;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu = 2131624186;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle = 2131624187;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse = 2131624188;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title = 2131624189;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse = 2131624190;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle = 2131624191;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse = 2131624192;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title = 2131624193;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse = 2131624194;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem = 2131624195;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131624196;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131624197;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131624198;
    public static final int TextAppearance_TabPageIndicator = 2131624199;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item = 2131624200;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131624201;
    /**
     * From here through the Widget_AppCompat entries, the names follow the AppCompat style
     * hierarchy. A dotted parent such as Theme.AppCompat shows up as Theme_AppCompat, and each
     * child adds one more underscore-joined segment.
     */
    public static final int Theme_AppCompat = 2131624202;
    public static final int Theme_AppCompat_Base_CompactMenu = 2131624203;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog = 2131624204;
    public static final int Theme_AppCompat_CompactMenu = 2131624205;
    public static final int Theme_AppCompat_CompactMenu_Dialog = 2131624206;
    public static final int Theme_AppCompat_DialogWhenLarge = 2131624207;
    public static final int Theme_AppCompat_Light = 2131624208;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2131624209;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131624210;
    public static final int Theme_Base = 2131624211;
    public static final int Theme_Base_AppCompat = 2131624212;
    public static final int Theme_Base_AppCompat_Dialog_FixedSize = 2131624213;
    public static final int Theme_Base_AppCompat_Dialog_Light_FixedSize = 2131624214;
    /**
     * Entries sorted by name take consecutive indices with no gaps.
     * Theme_Base_AppCompat_DialogWhenLarge is entry 279 (0x7F0E0117), and the next sorted name,
     * Theme_Base_AppCompat_Light, is entry 280. The field between them breaks that order.
     */
    public static final int Theme_Base_AppCompat_DialogWhenLarge = 2131624215;
    /**
     * This value, 2131624371 (0x7F0E01B3, entry 435), is much higher than its neighbours. It sits
     * after the last name-sorted entry, so its ID can't be worked out from its place in the list.
     * Any code that assumes the IDs follow the order of the names gets this one wrong.
     */
    public static final int Theme_Base_AppCompat_DialogWhenLarge_Base = 2131624371;
    public static final int Theme_Base_AppCompat_Light = 2131624216;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar = 2131624217;
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge = 2131624218;
    /**
     * Like the unsorted entry above, this one takes a tail index: 2131624372 (0x7F0E01B4, entry
     * 436). That is the highest ID in the class, so any range check over these styles must reach
     * this value, not the one on the last line.
     */
    public static final int Theme_Base_AppCompat_Light_DialogWhenLarge_Base = 2131624372;
    public static final int Theme_Base_Light = 2131624219;
    public static final int Theme_PageIndicatorDefaults = 2131624220;
    public static final int Theme_UMDefault = 2131624221;
    public static final int Theme_UMDialog = 2131624222;
    public static final int ToastPopupWindow = 2131624223;
    public static final int Translucent_NoTitle = 2131624224;
    public static final int UnreadCountTipsStyle = 2131624225;
    public static final int UnreadDotStyle = 2131624226;
    /**
     * The bare name Widget is a parent style in its own right, with its own ID (entry 291). It is
     * separate from every Widget_ name that follows.
     */
    public static final int Widget = 2131624227;
    public static final int Widget_AppCompat_ActionBar = 2131624228;
    public static final int Widget_AppCompat_ActionBar_Solid = 2131624229;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2131624230;
    public static final int Widget_AppCompat_ActionBar_TabText = 2131624231;
    public static final int Widget_AppCompat_ActionBar_TabView = 2131624232;
    public static final int Widget_AppCompat_ActionButton = 2131624233;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2131624234;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2131624235;
    public static final int Widget_AppCompat_ActionMode = 2131624236;
    public static final int Widget_AppCompat_ActivityChooserView = 2131624237;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2131624238;
    public static final int Widget_AppCompat_Base_ActionBar = 2131624239;
    public static final int Widget_AppCompat_Base_ActionBar_Solid = 2131624240;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar = 2131624241;
    public static final int Widget_AppCompat_Base_ActionBar_TabText = 2131624242;
    public static final int Widget_AppCompat_Base_ActionBar_TabView = 2131624243;
    public static final int Widget_AppCompat_Base_ActionButton = 2131624244;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode = 2131624245;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow = 2131624246;
    public static final int Widget_AppCompat_Base_ActionMode = 2131624247;
    public static final int Widget_AppCompat_Base_ActivityChooserView = 2131624248;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView = 2131624249;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner = 2131624250;
    public static final int Widget_AppCompat_Base_ListPopupWindow = 2131624251;
    public static final int Widget_AppCompat_Base_ListView_DropDown = 2131624252;
    public static final int Widget_AppCompat_Base_ListView_Menu = 2131624253;
    public static final int Widget_AppCompat_Base_PopupMenu = 2131624254;
    public static final int Widget_AppCompat_Base_ProgressBar = 2131624255;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal = 2131624256;
    public static final int Widget_AppCompat_Base_Spinner = 2131624257;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2131624258;
    public static final int Widget_AppCompat_Light_ActionBar = 2131624259;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131624260;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131624261;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131624262;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131624263;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131624264;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131624265;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131624266;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131624267;
    public static final int Widget_AppCompat_Light_ActionButton = 2131624268;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131624269;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131624270;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131624271;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2131624272;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131624273;
    public static final int Widget_AppCompat_Light_Base_ActionBar = 2131624274;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid = 2131624275;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse = 2131624276;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar = 2131624277;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse = 2131624278;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText = 2131624279;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse = 2131624280;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView = 2131624281;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse = 2131624282;
    public static final int Widget_AppCompat_Light_Base_ActionButton = 2131624283;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode = 2131624284;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow = 2131624285;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse = 2131624286;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView = 2131624287;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView = 2131624288;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner = 2131624289;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow = 2131624290;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown = 2131624291;
    public static final int Widget_AppCompat_Light_Base_PopupMenu = 2131624292;
    public static final int Widget_AppCompat_Light_Base_Spinner = 2131624293;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131624294;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2131624295;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2131624296;
    public static final int Widget_AppCompat_Light_PopupMenu = 2131624297;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131624298;
    public static final int Widget_AppCompat_ListPopupWindow = 2131624299;
    public static final int Widget_AppCompat_ListView_DropDown = 2131624300;
    public static final int Widget_AppCompat_ListView_Menu = 2131624301;
    public static final int Widget_AppCompat_PopupMenu = 2131624302;
    public static final int Widget_AppCompat_ProgressBar = 2131624303;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131624304;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131624305;
    public static final int Widget_IconPageIndicator = 2131624306;
    public static final int Widget_TabPageIndicator = 2131624307;
    public static final int WrapButtonStyleOne = 2131624308;
    public static final int WrapButtonStyleTwo = 2131624309;
    public static final int ZoomInButton = 2131624310;
    public static final int ZoomOutButton = 2131624311;
    /**
     * Lowercase names start here, after every uppercase name, as in the KK group. Their IDs
     * continue the same run without a break.
     */
    public static final int address_multi_select_btn_style = 2131624312;
    public static final int animationPopup = 2131624313;
    public static final int app_grid_item_name_font = 2131624314;
    public static final int appinfo_progress_bar_style = 2131624315;
    public static final int clickable_text_style = 2131624316;
    public static final int dialog = 2131624317;
    public static final int fileChooserName = 2131624318;
    public static final int largeCustomProgressBar = 2131624319;
    public static final int line_seperator_style = 2131624320;
    public static final int loginHint = 2131624321;
    public static final int mass_send_again_btn = 2131624322;
    public static final int mass_send_bottom_part_frame = 2131624323;
    public static final int mass_send_contact = 2131624324;
    public static final int mass_send_time = 2131624325;
    public static final int mass_send_top_part_frame = 2131624326;
    public static final int mediumCustomProgressBar = 2131624327;
    public static final int miner_style_backround_dialog = 2131624328;
    public static final int miner_style_dialog = 2131624329;
    public static final int net_diagnose_intro_text = 2131624330;
    public static final int net_diagnose_privacy_intro = 2131624331;
    public static final int net_diagnose_report_result = 2131624332;
    public static final int net_diagnose_report_status = 2131624333;
    public static final int noBgDialog = 2131624334;
    public static final int noBgFullScreen = 2131624335;
    public static final int normal_text_style = 2131624336;
    public static final int plugin_qqmail_compose_item_align_style = 2131624337;
    public static final int plugin_qqmail_compose_item_style = 2131624338;
    public static final int popupWindowAnimationStyle = 2131624339;
    public static final int readmail_footer_button_style = 2131624340;
    public static final int readmail_layout_style = 2131624341;
    public static final int smallCustomProgressBar = 2131624342;
    public static final int tipsStyle = 2131624343;
    public static final int title_text_style = 2131624344;
    public static final int trackDialog = 2131624345;
    /**
     * Each umeng_socialize_ constant is a style like the others, with an ID in the same 0x7F0E
     * range. The prefix does not give them a range of their own.
     */
    public static final int umeng_socialize_action_bar_item_im = 2131624346;
    public static final int umeng_socialize_action_bar_item_tv = 2131624347;
    public static final int umeng_socialize_action_bar_itemlayout = 2131624348;
    public static final int umeng_socialize_dialog_anim_fade = 2131624349;
    public static final int umeng_socialize_dialog_animations = 2131624350;
    public static final int umeng_socialize_divider = 2131624351;
    public static final int umeng_socialize_edit_padding = 2131624352;
    public static final int umeng_socialize_list_item = 2131624353;
    public static final int umeng_socialize_popup_dialog = 2131624354;
    public static final int umeng_socialize_popup_dialog_anim = 2131624355;
    public static final int umeng_socialize_shareboard_animation = 2131624356;
    public static final int webview_errormessage_text_style = 2131624357;
    public static final int webview_loading_text_style = 2131624358;
    public static final int whats_new_icon = 2131624359;
    public static final int whats_new_icon_msg = 2131624360;
    public static final int whats_new_icon_title = 2131624361;
    public static final int whats_new_image_for_newuser = 2131624362;
    public static final int whats_new_img = 2131624363;
    public static final int whats_new_msg = 2131624364;
    public static final int whats_new_title = 2131624365;
    public static final int whats_new_title_for_newuser = 2131624366;
    public static final int whatsnews_bottom_style = 2131624367;
    public static final int with_dark_shadow_top = 2131624368;
    /**
     * This is the last entry that follows the name order: 2131624369 (0x7F0E01B1, entry 433).
     * Entries 0 to 433 run in name order. Entries 434 to 436 belong to the three fields that sit
     * out of order.
     */
    public static final int with_white_shadow_bottom = 2131624369;
    /**
     * This field is out of alphabetical order and holds entry 434 (0x7F0E01B2). Its value doesn't
     * follow from the field above it, so read its number directly rather than adding one to the
     * previous value. Together with the two unsorted Theme_Base fields, it fills the tail of the
     * ID range.
     */
    public static final int FullscreenActionBarStyle = 2131624370;
}
