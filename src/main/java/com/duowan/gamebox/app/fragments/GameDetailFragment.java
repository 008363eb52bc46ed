/*
 * Shows one game's detail page. onActivityCreated binds views and, given a "gameid" argument and a
 * network, starts a loader. Its result is spread by onLoadFinished over the host activity's header
 * views, body text, screenshots, tags and three recommendation pagers. The page also tracks one
 * download of the game in downloadId, persisted in preferences by game id and download id and
 * watched through a content observer on the downloads table. downloadClickContent starts, pauses,
 * resumes, installs or launches depending on install state and download status. Helper listeners
 * and handlers built with this fragment reach its private state through the static accessors.
 */
package com.duowan.gamebox.app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.duowan.gamebox.app.GameBoxApplication;
import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.activities.DownloadListActivity;
import com.duowan.gamebox.app.activities.GameDetailActivity;
import com.duowan.gamebox.app.activities.InstallerActivity;
import com.duowan.gamebox.app.adapter.GameDetailRecommendAdapter;
import com.duowan.gamebox.app.dao.DownloadGameDao;
import com.duowan.gamebox.app.dataprovider.GameBoxDataProviderHelper;
import com.duowan.gamebox.app.loader.GameDetailLoader;
import com.duowan.gamebox.app.model.DownloadGameEntity;
import com.duowan.gamebox.app.model.DownloadTaskEntity;
import com.duowan.gamebox.app.model.GameDetailEntity;
import com.duowan.gamebox.app.model.GameImageEntity;
import com.duowan.gamebox.app.model.GameTags;
import com.duowan.gamebox.app.model.HomeRecommendsEntity;
import com.duowan.gamebox.app.provider.DownloadManager;
import com.duowan.gamebox.app.provider.downloads.Downloads;
import com.duowan.gamebox.app.sync.DetailGameRecommentAsyncTask;
import com.duowan.gamebox.app.ui.LoadingImageView;
import com.duowan.gamebox.app.util.CommonHelper;
import com.duowan.gamebox.app.util.DownloadManagerPro;
import com.duowan.gamebox.app.util.MathUtils;
import com.duowan.gamebox.app.util.NetworkHelper;
import com.duowan.gamebox.app.util.PrefUtils;
import com.duowan.gamebox.app.util.ReportDataUtil;
import com.duowan.gamebox.app.util.ReportDownloadUrlUtil;
import com.duowan.gamebox.app.util.UIUtils;
import com.duowan.gamebox.app.widget.TextViewDrawable;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReloadClickListener2;
import unnamed.DownloadUrlHandler;
import unnamed.ApkUrlParseThread;
import unnamed.DownloadClickListener2;
import unnamed.GameTagClickListener;
import unnamed.RelatedPageChangeListener;
import unnamed.SameSerialPageChangeListener;
import unnamed.MayLikePageChangeListener;
import unnamed.SquareScaleTransformation;
import unnamed.GameImageClickListener2;
import unnamed.DescriptionToggleClickListener;
import unnamed.RecommendListHandler;
import unnamed.DetailContentObserver;
import unnamed.DownloadButtonHandler;

public class GameDetailFragment extends Fragment implements LoaderManager.LoaderCallbacks<GameDetailEntity> {

    /**
     * The same page name goes to the start and end calls of both analytics SDKs, so each
     * onResume/onPause pair matches.
     */
    private final String statsPageName = "游戏详情Fragment";
    /**
     * gameDetailEntity and loadedGameDetail receive the same loaded object in onLoadFinished. The
     * tag and recommendation builders read the first; the download logic reads the second.
     */
    private GameDetailEntity gameDetailEntity;
    private GameDetailActivity gameDetailActivity;
    private DownloadManagerPro downloadManagerPro;
    private TextView statusText;
    private TextView versionText;
    private TextView companyText;
    private TextView updateTimeText;
    private TextView titleText;
    private TextView descriptionText;
    private RatingBar ratingBar;
    private LinearLayout contentLayout;
    private RelativeLayout loadingLayout;
    private ImageView iconImage;
    private LoadingImageView loadingImage;
    private HorizontalScrollView imageScrollView;
    private TextView loadingText;

    private DownloadManager downloadManager;
    /**
     * Overwritten from the "gameid" argument in onCreateView, where it becomes null if the
     * argument is missing. onActivityCreated treats null as an invalid link.
     */
    private String gameId = "";

    /**
     * Big screenshot URLs of the loaded game, refilled in onLoadFinished and turned into image
     * views by initImageView.
     */
    private List<String> imageUrls = new ArrayList<String>();

    /**
     * -1 means no download is known for this game. onLoadFinished reads it from the preference
     * "kk_download_id_" plus the game id, and download2 sets it from the enqueue result.
     * downloadClickContent puts it back to -1 when the stored id no longer has a positive status.
     */
    private long downloadId = -1;
    private String packageName;
    private GameDetailEntity loadedGameDetail;
    /**
     * Kept from onCreateView because the recommendation adapters and indicator dots are inflated
     * later, after loading finishes.
     */
    LayoutInflater layoutInflater;

    GameDetailRecommendAdapter mayLikeAdapter;
    GameDetailRecommendAdapter relatedAdapter;
    GameDetailRecommendAdapter sameSerialAdapter;


    LinearLayout imageContainer;
    private TextView sizeText;
    private Button headDownloadButton;
    private TextView downloadCountText;
    private Button downloadButton;

    DownloadGameDao downloadGameDao = null;

    private TextView subtitleText;
    private TextView lpkText;

    private List<String> extraUrls = new ArrayList<String>();

    /**
     * Megabyte size of the game, computed on a download click that starts a new download and used
     * for the free space check before an lpk download.
     */
    public int downloadSizeMb = 0;
    public boolean isDownloadStarted = false;

    private RelativeLayout noNetworkLayout;
    /**
     * Created in onActivityCreated; updateView posts download progress messages to it.
     */
    private Handler updateHandler;
    List<GameDetailEntity> recommendList = new ArrayList<GameDetailEntity>();


    LinearLayout tagContainer;
    /**
     * One listener shared by every tag view. Each view's tag is its index in the game's tag list,
     * counted after the game type entry has been inserted at index 0.
     */
    View.OnClickListener tagClickListener = new GameTagClickListener(this);


    ViewPager relatedPager;

    /**
     * Row of indicator dots for the related games pager, filled by buildIndicator and refreshed
     * through updateIndicator.
     */
    public LinearLayout relatedContainer;
    View mayLikeSection;
    View relatedSection;
    View sameSerialSection;

    public LinearLayout sameSerialContainer;
    public LinearLayout mayLikeContainer;

    public TextViewDrawable expandButton;

    int pendingCount;

    /**
     * Optional "desc" argument. When non-empty it is placed before the game description, separated
     * by a blank line.
     */
    String descriptionPrefix;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        View rootView = inflater.inflate(R.layout.fragment_analysis_detail, container, false);
        // getArguments() must be non-null here; only the "gameid" value itself may be missing.
        gameId = getArguments().getString("gameid");
        descriptionPrefix = getArguments().getString("desc");
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics failures are swallowed so they never interrupt the pause.
        try {
            MobclickAgent.onPageEnd(statsPageName);
            StatService.onPageEnd(getActivity(), statsPageName);
            StatService.onPause(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the page that onPause closes, under the same name, again ignoring analytics
        // failures.
        try {
            MobclickAgent.onPageStart(statsPageName);
            StatService.onPageStart(getActivity(), statsPageName);
            StatService.onResume(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be a GameDetailActivity, or the cast fails. Both download managers come
        // from it, so download state is the activity's.
        gameDetailActivity = (GameDetailActivity) getActivity();
        downloadManager = gameDetailActivity.getDownloadManager();
        downloadManagerPro = gameDetailActivity.getDownloadManagerPro();
        actionButton = (Button) getView().findViewById(R.id.game_detail_action_btn);
        imageScrollView = (HorizontalScrollView) getView().findViewById(R.id.game_images_scrollview);

        loadingLayout = (RelativeLayout) getView().findViewById(R.id.game_loading);
        descriptionText = (TextView) getView().findViewById(R.id.game_description);
        statusText = (TextView) getView().findViewById(R.id.game_status);
        versionText = (TextView) getView().findViewById(R.id.game_version_text);
        companyText = (TextView) getView().findViewById(R.id.game_company_text);
        updateTimeText = (TextView) getView().findViewById(R.id.game_update_time);
        contentLayout = (LinearLayout) getView().findViewById(R.id.game_content_view);
        loadingText = (TextView) getView().findViewById(R.id.loading_text);
        expandButton = (TextViewDrawable) getView().findViewById(R.id.expand_button);
        loadingImage = (LoadingImageView) getView().findViewById(R.id.loadingImage);
        // The loading panel stays up and the content stays hidden until onLoadFinished receives a
        // non-null result.
        loadingLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        imageContainer = (LinearLayout) getView().findViewById(R.id.game_images_layout);
        // Must exist before updateView runs, since every progress message is sent through it.
        updateHandler = new DownloadButtonHandler(this, null);
        noNetworkLayout = (RelativeLayout) getView().findViewById(R.id.game_detail_no_network);
        TextView noNetworkText = (TextView) getView().findViewById(R.id.game_detail_no_network_text);
        tagContainer = (LinearLayout) getView().findViewById(R.id.tag_container);
        mayLikeSection = getView().findViewById(R.id.may_like_section);
        sameSerialSection = getView().findViewById(R.id.company_section);
        relatedSection = getView().findViewById(R.id.related_section);
        // Without a game id there is nothing to load, so the loading panel is reused for the
        // invalid link message and no loader starts.
        if (null == gameId) {
            loadingLayout.setVisibility(View.VISIBLE);
            loadingText.setText(gameDetailActivity.getResources().getString(R.string.game_invalid_link));
        } else {
            // When offline, the no-network panel replaces the loading panel, and tapping its text
            // goes to ReloadClickListener2.
            if (!NetworkHelper.isNetworkAvailable(getActivity(), false)) {
                noNetworkLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                noNetworkText.setOnClickListener(new ReloadClickListener2(this));
            } else {
                loadingText.setText(gameDetailActivity.getResources().getString(R.string.game_loading));
                // loadGameDetail also uses loader id 0, so a later reload reconnects to this
                // loader instead of creating a second one.
                getLoaderManager().initLoader(0, null, this);
            }
        }

        // Only downloadClickContent uses the DAO, to record a game when its download is started.
        downloadGameDao = new DownloadGameDao(GameBoxApplication.dbHelper);
    }

    /**
     * Header views live in the activity's layout, not the fragment's, so they are looked up
     * through the activity. onLoadFinished calls this before reading any header field; until then
     * those fields are null.
     */
    public void setHead() {
        View view = gameDetailActivity.findViewById(R.id.listbox_header);
        view.setVisibility(View.VISIBLE);
        RelativeLayout layout = (RelativeLayout) gameDetailActivity.findViewById(R.id.game_header_content);
        layout.setVisibility(View.VISIBLE);
        iconImage = (ImageView) gameDetailActivity.findViewById(R.id.head_icon_layout);
        ratingBar = (RatingBar) gameDetailActivity.findViewById(R.id.head_ratingBar1);
        titleText = (TextView) gameDetailActivity.findViewById(R.id.game_head_name);
        sizeText = (TextView) gameDetailActivity.findViewById(R.id.game_head_size);
        downloadButton = (Button) gameDetailActivity.findViewById(R.id.head_download_btn_layout);
        headDownloadButton = (Button) gameDetailActivity.findViewById(R.id.head_download_button);
        downloadCountText = (TextView) gameDetailActivity.findViewById(R.id.game_head_download_count);
        subtitleText = (TextView) gameDetailActivity.findViewById(R.id.head_subtitle);
        lpkText = (TextView) gameDetailActivity.findViewById(R.id.lpkTips);
    }

    public void setTagList() {
        // The list returned by the entity is changed in place: a synthetic first tag for the game
        // type is inserted before any views are built.
        List<GameTags> gameTags = gameDetailEntity.getGameTags();
        if (gameTags != null && gameTags.size() > 0) {
            GameTags tps = new GameTags();
            try {
                // The stored key for the game type is parsed as an int. If it is missing or not a
                // number, the exception is ignored and the tag keeps its default gameTagId.
                int gameTag = Integer.valueOf(PrefUtils.getGameKey(gameDetailActivity, gameDetailEntity.getGameType()));
                tps.setGameTagId(gameTag);
            } catch (Exception e) {

            }
            tps.setTagName(gameDetailEntity.getGameType());
            // -10086 marks this synthetic type tag, apart from the ids of the real tags.
            tps.setTagId(-10086);
            gameTags.add(0, tps);
            tagContainer.setVisibility(View.VISIBLE);
            // For tags [A, B] the views show the type, A and B, with view tags 0, 1 and 2 matching
            // their list positions.
            for (int i = 0; i < gameTags.size(); i++) {
                GameTags tag = gameTags.get(i);
                TextView textView = new TextView(gameDetailActivity);
                LinearLayout.LayoutParams params;
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // Margins and padding are raw pixel values, not scaled by density.
                params.leftMargin = 5;
                params.rightMargin = 5;
                textView.setBackgroundResource(R.drawable.tag_green_corners);
                textView.setTextColor(gameDetailActivity.getResources().getColor(R.color.tag_text_color));
                textView.setText(tag.getTagName());
                textView.setPadding(15, 10, 15, 10);
                textView.setGravity(Gravity.CENTER);
                textView.setTag(i);
                textView.setLayoutParams(params);
                textView.setOnClickListener(tagClickListener);
                tagContainer.addView(textView);
            }
        } else {
            tagContainer.setVisibility(View.GONE);
        }
    }

    public void setRelated() {
        // Called only when getGameRecommendation() is non-null. An empty or null list hides the
        // whole section.
        List<HomeRecommendsEntity> related = gameDetailEntity.getGameRecommendation().getTopRelatedGames();
        if (related != null && related.size() > 0) {
            relatedSection.setVisibility(View.VISIBLE);
            relatedPager = (ViewPager) getView().findViewById(R.id.related_game_pager);
            relatedContainer = (LinearLayout) getView().findViewById(R.id.related_container);
            relatedAdapter = new GameDetailRecommendAdapter(gameDetailActivity.getSupportFragmentManager());
            // The last argument tells the adapter which list it holds: 0 here, 1 in setCompayGames
            // and 2 in setMayLike.
            relatedAdapter.putSearchRecommensEntity(related, relatedContainer, layoutInflater, 0);
            buildIndicator(relatedContainer, related);
            relatedPager.setAdapter(relatedAdapter);
            relatedPager.setOnPageChangeListener(new RelatedPageChangeListener(this));
        } else {
            relatedSection.setVisibility(View.GONE);
        }
    }

    public void setCompayGames() {
        // Same pattern as setRelated, for the same-serial list with adapter type 1.
        List<HomeRecommendsEntity> relatedCompayGames = gameDetailEntity.getGameRecommendation().getSameSerialGames();
        if (relatedCompayGames == null || relatedCompayGames.size() <= 0) {
            sameSerialSection.setVisibility(View.GONE);
        } else {
            sameSerialSection.setVisibility(View.VISIBLE);
            ViewPager pager = (ViewPager) getView().findViewById(R.id.company_game_pager);
            sameSerialContainer = (LinearLayout) getView().findViewById(R.id.company_container);
            sameSerialAdapter = new GameDetailRecommendAdapter(gameDetailActivity.getSupportFragmentManager());
            sameSerialAdapter.putSearchRecommensEntity(relatedCompayGames, sameSerialContainer, layoutInflater, 1);
            pager.setAdapter(sameSerialAdapter);
            buildIndicator(sameSerialContainer, relatedCompayGames);
            pager.setOnPageChangeListener(new SameSerialPageChangeListener(this));
        }
    }

    public void setMayLike() {
        // Same pattern as setRelated, for the may-like list with adapter type 2.
        List<HomeRecommendsEntity> mayLike = gameDetailEntity.getGameRecommendation().getMayBeLikeGames();
        if (mayLike == null || mayLike.size() <= 0) {
            mayLikeSection.setVisibility(View.GONE);
        } else {
            mayLikeSection.setVisibility(View.VISIBLE);
            ViewPager viewPager = (ViewPager) getView().findViewById(R.id.may_like_game_pager);
            mayLikeContainer = (LinearLayout) getView().findViewById(R.id.may_like_container);
            mayLikeAdapter = new GameDetailRecommendAdapter(gameDetailActivity.getSupportFragmentManager());
            mayLikeAdapter.putSearchRecommensEntity(mayLike, mayLikeContainer, layoutInflater, 2);
            viewPager.setAdapter(mayLikeAdapter);
            buildIndicator(mayLikeContainer, mayLike);
            viewPager.setOnPageChangeListener(new MayLikePageChangeListener(this));
        }
    }

    /**
     * Builds one dot per page of four items, and only when there are more than four items.
     * Otherwise the row is just cleared; an empty list leaves it untouched.
     */
    private void buildIndicator(LinearLayout indicator, List<HomeRecommendsEntity> entityList) {
        if (null != indicator) {
            if (entityList.size() > 0) {
                indicator.removeAllViews();
                if (entityList.size() > 4) {
                    // Ceiling division: 9 items give 9 / 4 = 2 plus 1 for the remainder, so 3
                    // dots, while 8 items give exactly 2.
                    int size = entityList.size() % 4 == 0 ? entityList.size() / 4 : entityList.size() / 4 + 1;
                    for (int i = 0; i < size; i++) {
                        ImageView iView = (ImageView) layoutInflater.inflate(R.layout.indicator_item, null);
                        // The first page is shown initially, so only dot 0 starts focused.
                        if (i == 0) {
                            iView.setImageResource(R.drawable.indicator_indicator_focused);
                        } else {
                            iView.setImageResource(R.drawable.indicator_indicator_unfocused);
                        }
                        indicator.addView(iView);
                    }
                }
            }
        }
    }

    /**
     * Resets every dot to unfocused, then focuses the dot at index.
     */
    private void updateIndicator(int index, LinearLayout indicator) {
        if (indicator != null) {
            try {
                int count = indicator.getChildCount();
                for (int i = 0; i < count; i++) {
                    ImageView view = (ImageView) indicator.getChildAt(i);
                    view.setImageResource(R.drawable.indicator_indicator_unfocused);
                }
                // When the row has no dot at index, as with four or fewer items, getChildAt
                // returns null. The resulting exception is caught and printed.
                ImageView view = (ImageView) indicator.getChildAt(index);
                view.setImageResource(R.drawable.indicator_indicator_focused);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    int displayWidth = 0;
    int displayHeight = 0;

    /**
     * Caches a third of the screen size, computed while either value is still zero. A 1080 by 1920
     * screen gives 360 by 640.
     */
    public void getDisplay() {
        if (displayWidth == 0 || displayHeight == 0) {
            Display display = gameDetailActivity.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            displayWidth = width / 3;
            displayHeight = height / 3;
        }
    }

    /**
     * Builds one image view per screenshot URL inside the horizontal strip. An empty list returns
     * early and leaves any earlier views in place.
     */
    public void initImageView() {
        getDisplay();
        if (imageUrls == null || imageUrls.size() == 0) return;
        imageContainer.removeAllViews();
        // Every image shares this one params object: wrap width and a height of a third of the
        // screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, displayHeight);
        params.leftMargin = 8;
        params.rightMargin = 8;
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView imageView = new ImageView(gameDetailActivity);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            String imagePath = UIUtils.getCDNImageUrl(imageUrls.get(i));
            // Tagged with its position in imageUrls, which the click listener can read from the
            // clicked view.
            imageView.setTag(i);
            // Picasso loads the CDN form of the URL, fitted to the view and transformed. If
            // building the request throws, the default icon is set directly.
            try {
                Picasso.with(gameDetailActivity)
                        .load(imagePath)
                        .fit()
                        .placeholder(R.drawable.default_icon)
                        .transform(new SquareScaleTransformation(this))
                        .into(imageView);
            } catch (Exception e) {
                imageView.setImageResource(R.drawable.default_icon);
                e.printStackTrace();
            }
            imageView.setOnClickListener(new GameImageClickListener2(this));
            imageContainer.addView(imageView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the observer held in the field, set by onLoadFinished or download2. If no
        // download id was ever known, the field is null and nothing was registered.
        if (downloadObserver != null) {
            gameDetailActivity.getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }


    /**
     * Reached from outside the class through reloadGameDetail.
     */
    private void loadGameDetail() {
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<GameDetailEntity> onCreateLoader(int id, Bundle args) {
        // The activity's indeterminate progress indicator runs until onLoadFinished turns it off.
        getActivity().setProgressBarIndeterminateVisibility(true);
        return new GameDetailLoader(getActivity(), gameId);
    }

    @Override
    public void onLoadFinished(Loader<GameDetailEntity> loader, GameDetailEntity data) {
        getActivity().setProgressBarIndeterminateVisibility(false);
        // A null result means the game could not be loaded: the loading panel stays, animates and
        // shows the invalid link text.
        if (data != null) {
            // Must come before every header view access below: icon, rating, title, size, both
            // buttons and download count.
            setHead();
            loadedGameDetail = data;
            gameDetailActivity.setGameDetailEntity(data);
            // Restores a download started earlier for this game. For game id 123 the key is
            // "kk_download_id_123", the same key download2 writes.
            downloadId = PrefUtils.getLong(gameDetailActivity, "kk_download_id_" + data.getGameId());
            packageName = data.getPackageName();
            gameDetailActivity.setActionBarTitle(data.getGameName());
            loadingLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            this.gameDetailEntity = data;
            // getGameImages() must not be null; an empty list hides the screenshot strip.
            if (data.getGameImages().size() > 0) {
                imageUrls.clear();
                for (GameImageEntity gameImageEntity : data.getGameImages()) {
                    imageUrls.add(gameImageEntity.getFullBigImageUrl());
                }
                imageScrollView.setVisibility(View.VISIBLE);
                initImageView();
            } else {
                imageScrollView.setVisibility(View.GONE);
            }
            if (null != data.getVersion()) {
                // The layout text acts as a template: "%s" is replaced by the value, so "v%s" with
                // version "1.2" reads "v1.2". Update time and company below work the same way.
                String v = versionText.getText().toString().replace("%s", data.getVersion());
                versionText.setText(v);
            }
            if (null != data.getUpdateTime()) {
                updateTimeText.setText(updateTimeText.getText().toString().replace("%s", data.getUpdateTime()));
            }
            if (null != data.getCompany()) {
                companyText.setText(companyText.getText().toString().replace("%s", data.getCompany()));
            }

            // The lpk tip shows only when getHasLpk() is positive, the case in which
            // downloadClickContent downloads from getLpkUrl.
            if (data.getHasLpk() > 0) {
                lpkText.setVisibility(View.VISIBLE);
            } else {
                lpkText.setVisibility(View.GONE);
            }

            statusText.setText(gameDetailActivity.getString(R.string.download_not_start));


            // The icon is fetched only when the show-images-on-3G setting is on and the URL is
            // non-empty; otherwise the default icon is used.
            if (PrefUtils.getShowImagesOn3GSetting(gameDetailActivity) && data.getIconUrl() != null && data.getIconUrl().length() > 0) {
                Picasso.with(gameDetailActivity).load(data.getIconUrl())
                        .placeholder(R.drawable.market_default_app)
                        .resize(50, 50)
                        .into(iconImage);
            } else {
                iconImage.setImageResource(R.drawable.market_default_app);
            }

            titleText.setText(data.getGameName());
            if (null != data.getDescription()) {
                // With a prefix, string concatenation turns the parsed HTML into plain text,
                // dropping its spans. Without one, the Spanned result keeps them for
                // LinkMovementMethod.
                if (descriptionPrefix != null && descriptionPrefix.length() > 0) {
                    descriptionText.setText(descriptionPrefix + "\n\n" + Html.fromHtml(data.getDescription().trim()));
                } else {
                    descriptionText.setText(Html.fromHtml(data.getDescription().trim()));
                }
                descriptionText.setClickable(true);
                descriptionText.setMovementMethod(LinkMovementMethod.getInstance());

                try {
                    // getMaxLines exists from API 16. When the current limit is above four, as
                    // when no limit is set, the text is cut to four lines with an ellipsis and the
                    // expand toggle is shown.
                    if (Build.VERSION.SDK_INT >= 16) {
                        int lineCount = descriptionText.getMaxLines();
                        if (lineCount > 4) {
                            descriptionText.setMaxLines(4);
                            descriptionText.setEllipsize(TextUtils.TruncateAt.END);
                            expandButton.setVisibility(View.VISIBLE);
                            expandButton.setOnClickListener(new DescriptionToggleClickListener(this));
                        }
                    } else {
                        descriptionText.setSingleLine(false);
                        expandButton.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    descriptionText.setSingleLine(false);
                    expandButton.setVisibility(View.GONE);
                }

            }
            // The score runs to twice the star count. A score of 7 gives 3.5, and intValue drops
            // the half, showing 3 stars.
            Double r = (Double.parseDouble(String.valueOf(data.getRatingScore())) / 2.0d);
            ratingBar.setRating(r.intValue());
            sizeText.setText(MathUtils.getFileSizeWithByte(gameDetailActivity, data.getGameSize()));

            // Install state and stored download id choose the caption. Neither gives the plain
            // caption, and installed gives the open caption. A known but uninstalled download
            // gives its status caption. The last two cases also switch both buttons to the open
            // background.
            boolean installed = CommonHelper.checkApkExist(gameDetailActivity, loadedGameDetail.getPackageName());
            String status;
            if (downloadId <= 0 && !installed) {
                status = getDownloadButtonCaption();
            } else {
                if (installed) {
                    downloadButton.setBackgroundResource(R.drawable.open_button_bg);
                    headDownloadButton.setBackgroundResource(R.drawable.open_button_bg);
                    status = gameDetailActivity.getString(R.string.game_opens_cap);
                } else {
                    status = getDownloadButtonCaption();
                    downloadButton.setBackgroundResource(R.drawable.open_button_bg);
                    headDownloadButton.setBackgroundResource(R.drawable.open_button_bg);
                }
            }

            // Only a known download is watched. Registration covers Downloads.CONTENT_URI and
            // every URI below it, because notifyForDescendants is true.
            if (downloadId > 0) {
                downloadObserver = new DetailContentObserver(this);
                gameDetailActivity.getContentResolver().registerContentObserver(
                        Downloads.CONTENT_URI, true, downloadObserver);
            }

            // The same caption goes on the fragment's button, the header button and the activity's
            // own download text.
            downloadButton.setText(status);
            headDownloadButton.setText(status);
            gameDetailActivity.setDownLoadText(status);

            // Both buttons carry the loaded entity as their tag and share one listener, so either
            // acts the same.
            downloadButton.setTag(data);
            downloadButton.setOnClickListener(downloadClickListener);
            headDownloadButton.setTag(data);
            headDownloadButton.setOnClickListener(downloadClickListener);
            downloadCountText.setText(MathUtils.getDownloadCount(String.valueOf(data.getDownloadCount())));
            // Tags are built inside this check too, so a game without a recommendation object
            // shows no tags.
            if (data.getGameRecommendation() != null) {
                setRelated();
                setCompayGames();
                setMayLike();
                setTagList();
            }
            // Runs after every successful load, sending results to recommendHandler.
            loadInstallGameList();
        } else {
            loadingImage.startAnimation();
            loadingLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            loadingText.setText(gameDetailActivity.getResources().getString(R.string.game_invalid_link));
        }
        // Reported for both successful and failed loads, with the game id in the event path.
        ReportDataUtil.onEvent(getActivity(), "game_detail/" + gameId, "游戏详情");
    }

    /**
     * Enqueues one download per recommended entity, using the entity's meta value as its game id.
     * It then closes the recommendation view and opens the download list; an empty list only
     * navigates.
     */
    public void downAction(List<HomeRecommendsEntity> entities) {
        for (int i = 0; i < entities.size(); i++) {
            HomeRecommendsEntity entity = entities.get(i);
            Uri uri = Uri.parse(entity.getApkUrl());
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The public Downloads directory is created if missing before it is set as the
            // destination.
            if (!Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).exists()) {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
            }
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
            request.setTitle(entity.getRecommendTitle());
            request.setDescription((entity.getRecommendTitle()));
            request.setVisibleInDownloadsUi(true);
            if (PrefUtils.getDownloadApkOnlyWifiSetting(gameDetailActivity)) {
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            }
            // Same MIME type as download2, so downloads from both paths are marked alike.
            request.setMimeType("application/com.duowan.android.gamebox.app.download.file");
            //downloading
            long id = downloadManager.enqueue(request);
            // Records the same key families as download2, keyed by the meta value and the new id.
            // Under "kk_download_apk_url_" it stores the entity's image URL.
            PrefUtils.putLong(gameDetailActivity, "kk_download_id_" + entity.getMeta(), id);
            PrefUtils.putString(gameDetailActivity, "kk_download_apkname_id_" + entity.getMeta(), entity.getPackageName());
            PrefUtils.putString(gameDetailActivity, "kk_download_apkname_by_dl_" + String.valueOf(id), entity.getPackageName());
            PrefUtils.putString(gameDetailActivity, "kk_download_game_id_by_dl_" + String.valueOf(id), String.valueOf(entity.getMeta()));
            PrefUtils.putString(gameDetailActivity, "kk_download_game_id_by_dl_" + String.valueOf(id), String.valueOf(entity.getMeta()));
            PrefUtils.putString(gameDetailActivity, "kk_download_apk_url_" + String.valueOf(id), entity.getImgUrl());
            DownloadTaskEntity downloadTaskEntity = new DownloadTaskEntity();
            downloadTaskEntity.setDownloadId(id);
            downloadTaskEntity.setGameId(entity.getMeta());
            downloadTaskEntity.setPackageName(entity.getPackageName());
            downloadTaskEntity.setImgUrl(entity.getImgUrl());
            // Each download is also added as a task through the data provider helper, as in
            // download2.
            GameBoxDataProviderHelper.addDownloadTask(gameDetailActivity, downloadTaskEntity);
        }
        gameDetailActivity.setCloseRecommend();
        Intent intent = new Intent(gameDetailActivity, DownloadListActivity.class);
        startActivity(intent);
    }

    /**
     * Starts the task for this game id. Its results arrive on recommendHandler, which exists from
     * construction because field initializers run first.
     */
    public void loadInstallGameList() {
        DetailGameRecommentAsyncTask task = new DetailGameRecommentAsyncTask(
                gameId,
                gameDetailActivity,
                recommendHandler);
        task.execute();
    }

    /**
     * Reads loadedGameDetail, so it runs only after a successful load; the caller supplies the
     * request with its URL.
     */
    public void download2(DownloadManager.Request request) {
        if (!Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).exists()) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
        request.setTitle(loadedGameDetail.getGameName());
        request.setDescription(gameDetailActivity.getString(R.string.downloading));
        request.setVisibleInDownloadsUi(true);
        if (PrefUtils.getDownloadApkOnlyWifiSetting(gameDetailActivity)) {
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        request.setMimeType("application/com.duowan.android.gamebox.app.download.file");
        // The returned id becomes this fragment's current download, replacing any earlier value.
        downloadId = downloadManager.enqueue(request);

        // Registered right after enqueueing so the new download's changes are observed at once.
        downloadObserver = new DetailContentObserver(this);
        gameDetailActivity.getContentResolver().registerContentObserver(
               Downloads.CONTENT_URI, true, downloadObserver);


        // For game 123 and download 45 the calls below write "kk_download_id_123" = 45,
        // "kk_download_apkname_id_123" = package and "45" = "kk_download_id_123". They also write
        // "kk_download_game_id_by_dl_45" = "123", "kk_download_apkname_by_dl_45" = package and
        // "kk_download_apk_url_45" = icon URL.
        PrefUtils.putLong(gameDetailActivity, "kk_download_id_" + loadedGameDetail.getGameId(), downloadId);
        PrefUtils.putString(gameDetailActivity, "kk_download_apkname_id_" + loadedGameDetail.getGameId(), loadedGameDetail.getPackageName());
        PrefUtils.putString(gameDetailActivity, String.valueOf(downloadId), "kk_download_id_" + loadedGameDetail.getGameId());
        PrefUtils.putString(gameDetailActivity, "kk_download_game_id_by_dl_" + String.valueOf(downloadId), String.valueOf(loadedGameDetail.getGameId()));
        PrefUtils.putString(gameDetailActivity, "kk_download_apkname_by_dl_" + String.valueOf(downloadId), loadedGameDetail.getPackageName());
        PrefUtils.putString(gameDetailActivity, "kk_download_apk_url_" + String.valueOf(downloadId), loadedGameDetail.getIconUrl());
        DownloadTaskEntity downloadTaskEntity = new DownloadTaskEntity();
        downloadTaskEntity.setDownloadId(downloadId);
        downloadTaskEntity.setGameId(String.valueOf(loadedGameDetail.getGameId()));
        downloadTaskEntity.setPackageName(loadedGameDetail.getPackageName());
        downloadTaskEntity.setImgUrl(loadedGameDetail.getIconUrl());
        GameBoxDataProviderHelper.addDownloadTask(gameDetailActivity, downloadTaskEntity);
        // A fixed caption written directly rather than from resources, with the open background
        // set on both buttons.
        downloadButton.setText("准备下载");
        downloadButton.setBackgroundResource(R.drawable.open_button_bg);
        headDownloadButton.setText("准备下载");
        headDownloadButton.setBackgroundResource(R.drawable.open_button_bg);
    }

    /**
     * 根据downloadid跟status来执行点击之后的操作
     */

    public void downloadClickContent(View v) {
        // Nothing happens unless a game is loaded with an APK URL. Any exception escaping the flow
        // is printed and ignored.
        try {
            if (null != loadedGameDetail && null != loadedGameDetail.getApkUrl()) {
                // An installed game is simply launched.
                if (loadedGameDetail.isHasInstalledApk()) {
                    CommonHelper.startApp(gameDetailActivity, loadedGameDetail.getPackageName());
                } else {
                    boolean showSearch = false;
                    if (downloadId <= 0) {
                        showSearch = true;
                    }

                    // A stored id whose status is not positive counts as gone: the preference and
                    // field are reset to -1 and a new download starts.
                    if (downloadId > 0
                            && downloadManagerPro.getStatusById(downloadId) <= 0) {
                        PrefUtils.putLong(gameDetailActivity, "kk_download_id_" + loadedGameDetail.getGameId(), -1);
                        downloadId = -1;
                        showSearch = true;
                    }
                    if (showSearch) {
                        try {
                            // Starting a new download also shows the activity's recommendation
                            // list.
                            gameDetailActivity.showRecoomendList();
                            // The megabyte figure is derived from the formatted size string, not
                            // the raw byte count.
                            downloadSizeMb = UIUtils.getMbSize(Formatter.formatFileSize(gameDetailActivity, loadedGameDetail.getGameSize()));
                            //add download game
                            try {
                                // The game is recorded in the download DAO; a failed insert is
                                // printed and does not stop the download.
                                DownloadGameEntity downloadGame = new DownloadGameEntity();
                                downloadGame.setGameId(gameId);
                                downloadGame.setName(loadedGameDetail.getGameName());
                                downloadGameDao.insert(downloadGame);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // lpk games download from getLpkUrl after a free space check, which
                            // only this branch makes. ReportDownloadUrlUtil gets 1 here and 0 for
                            // APKs.
                            if (loadedGameDetail.getHasLpk() > 0) {
                                if (!UIUtils.isAvaiableSpace(downloadSizeMb)) {
                                    CommonHelper.display(gameDetailActivity, R.string.space_is_not_enough);
                                    ReportDataUtil.onEvent(gameDetailActivity, "download_space/" + loadedGameDetail.getGameId(), "空间不足");
                                } else {
                                    Uri uri = Uri.parse(loadedGameDetail.getLpkUrl());
                                    DownloadManager.Request request = new DownloadManager.Request(uri);
                                    ReportDownloadUrlUtil reportDownloadUrlUtil = new ReportDownloadUrlUtil(gameDetailActivity, gameId, 1);
                                    reportDownloadUrlUtil.execute();
                                    ReportDataUtil.onEvent(gameDetailActivity, "download_lpk/" + loadedGameDetail.getGameId(), loadedGameDetail.getGameName());
                                    ReportDataUtil.onEvent(gameDetailActivity, "download_apk_or_lpk/" + loadedGameDetail.getGameId(), loadedGameDetail.getGameName());
                                    download2(request);
                                }
                            } else {
                                // A URL ending in ".apk" is downloaded directly. Any other URL
                                // goes to ApkUrlParseThread on its own thread instead of being
                                // enqueued here.
                                if (loadedGameDetail.getApkUrl().endsWith(".apk")) {
                                    Uri uri = Uri.parse(loadedGameDetail.getApkUrl());
                                    DownloadManager.Request request = new DownloadManager.Request(uri);
                                    ReportDownloadUrlUtil reportDownloadUrlUtil = new ReportDownloadUrlUtil(gameDetailActivity, gameId, 0);
                                    reportDownloadUrlUtil.execute();
                                    ReportDataUtil.onEvent(gameDetailActivity, "download/" + loadedGameDetail.getGameId(), loadedGameDetail.getGameName());
                                    ReportDataUtil.onEvent(gameDetailActivity, "download_apk_or_lpk/" + loadedGameDetail.getGameId(), loadedGameDetail.getGameName());
                                    download2(request);
                                } else {
                                    ApkUrlParseThread apkUrlParseThread = new ApkUrlParseThread(this);
                                    apkUrlParseThread.start();
                                }
                            }
                        } catch (Exception e) {
                            // Failures while starting a download are reported with the exception
                            // message and shown as a parse error.
                            e.printStackTrace();
                            ReportDataUtil.onEvent(gameDetailActivity, "download_url_parse_error/" + loadedGameDetail.getGameId(), loadedGameDetail.getGameName() + String.valueOf(e.getMessage()));
                            CommonHelper.display(gameDetailActivity, R.string.parse_download_url_error);
                        }
                    } else {
                        // With a live download, its current status picks the action.
                        int status = downloadManagerPro.getStatusById(downloadId);
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            if (loadedGameDetail.isHasInstalledApk()) {
                                CommonHelper.startApp(gameDetailActivity, loadedGameDetail.getPackageName());
                            } else {
                                String fileName = downloadManagerPro.getFileName(downloadId);
                                fileName = fileName.replace("file://", "");
                                // APK files install through CommonHelper. Other files go to
                                // InstallerActivity with name, package, type "install", path and
                                // game id.
                                if (fileName.endsWith(".apk")) {
                                    CommonHelper.installApk(gameDetailActivity, fileName, 0);
                                } else {
                                    Intent intent = new Intent(gameDetailActivity, InstallerActivity.class);
                                    intent.putExtra("appName", loadedGameDetail.getGameName());
                                    intent.putExtra("pkgName", loadedGameDetail.getPackageName());
                                    intent.putExtra("type", "install");
                                    intent.putExtra("fileName", fileName);
                                    intent.putExtra("gameId", gameId);
                                    gameDetailActivity.startActivity(intent);
                                }
                            }
                        } else if (status == DownloadManager.STATUS_RUNNING) {
                            // A running download is paused and the captions switch to continue.
                            downloadManager.pauseDownload(downloadId);
                            downloadButton.setText(gameDetailActivity.getString(R.string.game_item_continue));
                            gameDetailActivity.setDownLoadText(gameDetailActivity.getString(R.string.game_item_continue));
                            headDownloadButton.setText(gameDetailActivity.getString(R.string.game_item_continue));
                        } else if (status == DownloadManager.STATUS_PENDING) {
                            // Pending, paused and failed downloads are all resumed with the
                            // proceed caption.
                            downloadManager.resumeDownload(downloadId);
                            downloadButton.setText(gameDetailActivity.getString(R.string.download_proceed));
                            gameDetailActivity.setDownLoadText(gameDetailActivity.getString(R.string.download_proceed));
                            headDownloadButton.setText(gameDetailActivity.getString(R.string.download_proceed));
                        } else if (status == DownloadManager.STATUS_PAUSED) {
                            downloadManager.resumeDownload(downloadId);
                            downloadButton.setText(gameDetailActivity.getString(R.string.download_proceed));
                            gameDetailActivity.setDownLoadText(gameDetailActivity.getString(R.string.download_proceed));
                            headDownloadButton.setText(gameDetailActivity.getString(R.string.download_proceed));
                        } else if (status == DownloadManager.STATUS_FAILED) {
                            downloadManager.resumeDownload(downloadId);
                            downloadButton.setText(gameDetailActivity.getString(R.string.download_proceed));
                            gameDetailActivity.setDownLoadText(gameDetailActivity.getString(R.string.download_proceed));
                            headDownloadButton.setText(gameDetailActivity.getString(R.string.download_proceed));
                        } else {
                            // Any other status falls back to the computed caption on all three
                            // displays.
                            String str = getDownloadButtonCaption();
                            downloadButton.setText(str);
                            headDownloadButton.setText(str);
                            gameDetailActivity.setDownLoadText(str);

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the caption from downloadId: -1 gives download, a successful download gives install,
     * a running one its percentage and a failed one retry. Any exception gives the download
     * caption.
     */
    public String getDownloadButtonCaption() {
        String str = "";
        try {
            if (downloadId == -1) {
                str = gameDetailActivity.getResources().getString(R.string.game_item_download);
            } else {
                if (downloadManagerPro.getStatusById(downloadId) == DownloadManager.STATUS_SUCCESSFUL) {
                    str = gameDetailActivity.getResources().getString(R.string.download_install);
                } else {
                    // Array layout as used here: [0] bytes so far, [1] total bytes, [2] status.
                    // For 30 of 120 bytes while running the caption is "25%"; an unknown total
                    // gives "0%".
                    int status[] = downloadManagerPro.getBytesAndStatus(downloadId);
                    if (isDownloading(status[2])) {
                        if (status[1] > 0) {
                            str = getNotiPercent(status[0], status[1]);
                        } else {
                            str = "0%";
                        }
                    } else if (status[2] == DownloadManager.STATUS_FAILED) {
                        str = gameDetailActivity.getResources().getString(R.string.download_retry);
                    } else if (status[2] == DownloadManager.STATUS_SUCCESSFUL) {
                        str = gameDetailActivity.getResources().getString(R.string.game_opens_cap);
                    } else if (downloadManagerPro.getStatusById(downloadId) == DownloadManager.STATUS_RUNNING) {
                        str = gameDetailActivity.getResources().getString(R.string.download_pause);
                    } else if (downloadManagerPro.getStatusById(downloadId) == DownloadManager.STATUS_PENDING) {
                        str = gameDetailActivity.getResources().getString(R.string.game_item_continue);
                    } else if (downloadManagerPro.getStatusById(downloadId) == DownloadManager.STATUS_PAUSED) {
                        str = gameDetailActivity.getResources().getString(R.string.game_item_continue);
                    } else {
                        str = gameDetailActivity.getResources().getString(R.string.game_item_download);
                    }
                }
            }
        } catch (Exception e) {
            str = gameDetailActivity.getResources().getString(R.string.game_item_download);
        }
        return str;
    }

    public void updateView() {

        // Sends message what 0 with current bytes as arg1, total as arg2 and the status boxed as
        // obj. Nothing is sent without a positive download id.
        if (downloadId > 0) {
            int[] bytesAndStatus = downloadManagerPro.getBytesAndStatus(downloadId);
            updateHandler.sendMessage(updateHandler.obtainMessage(0, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
        }
    }

    public static String getNotiPercent(long currentBytes, long totalBytes) {
        // A truncated percentage clamped to 100: 999 of 1000 gives "99%" and 1500 of 1000 gives
        // "100%". A zero or negative value gives "0%".
        int percent = 0;
        final StringBuilder sb = new StringBuilder(16);
        if (currentBytes > 0 && totalBytes > 0) {
            if (currentBytes > totalBytes) {
                percent = 100;
            } else {
                percent = (int) ((double) currentBytes / (double) totalBytes * 100.0);
            }
        }

        sb.append(percent);
        sb.append("%");
        return sb.toString();
    }

    public static boolean isDownloading(int status) {
        // Only RUNNING counts; pending and paused downloads are not treated as downloading.
        return status == DownloadManager.STATUS_RUNNING;
    }

    /**
     * Nothing to release; the result has already been spread into views and fields.
     */
    @Override
    public void onLoaderReset(Loader<GameDetailEntity> loader) {

    }


    /**
     * Static accessors like this expose private fields and methods to code outside the package,
     * such as the listeners and handlers constructed with this fragment.
     */
    public static RelativeLayout getNoNetworkLayout(GameDetailFragment gameDetailFragment) {
        return gameDetailFragment.noNetworkLayout;
    }


    /**
     * Moves the focused dot of a pager's indicator row to position.
     */
    public static void setIndicatorPage(GameDetailFragment gameDetailFragment, int position, LinearLayout container) {
        gameDetailFragment.updateIndicator(position, container);
    }

    public static RelativeLayout getLoadingLayout(GameDetailFragment gameDetailFragment) {
        return gameDetailFragment.loadingLayout;
    }

    public static GameDetailActivity getGameDetailActivity(GameDetailFragment gameDetailFragment) {
        return gameDetailFragment.gameDetailActivity;
    }


    public static TextView getLoadingText(GameDetailFragment gameDetailFragment) {
        return gameDetailFragment.loadingText;
    }

    public static void reloadGameDetail(GameDetailFragment gameDetailFragment) {
        gameDetailFragment.loadGameDetail();
    }

    /**
     * Receives the results of the task started in loadInstallGameList.
     */
    Handler recommendHandler = new RecommendListHandler(this);


    public static GameDetailEntity getGameDetailEntity(GameDetailFragment gameDetailFragment) {
        return gameDetailFragment.gameDetailEntity;
    }

    Button actionButton;

    public Handler publicHandler = new DownloadUrlHandler(this);


    public static TextView getDescriptionView(GameDetailFragment gameDetailFragment) {
        return gameDetailFragment.descriptionText;
    }

    public static GameDetailEntity getLoadedGameDetail(GameDetailFragment gameDetailFragment) {
        return gameDetailFragment.loadedGameDetail;
    }

    public static String getGameIdValue(GameDetailFragment gameDetailFragment){
        return gameDetailFragment.gameId;
    }



    /**
     * Created at construction and attached to both download buttons in onLoadFinished.
     */
    View.OnClickListener downloadClickListener = new DownloadClickListener2(this);
    /**
     * Null until a download id is known; onDestroy unregisters whatever it holds.
     */
    private DetailContentObserver downloadObserver;

    /**
     * These last getters give outside code the progress handler and both download buttons.
     */
    public static Handler getUpdateHandler(GameDetailFragment gameDetailFragment){
        return gameDetailFragment.updateHandler;
    }
    public static Button getDownloadButton(GameDetailFragment gameDetailFragment){
        return gameDetailFragment.downloadButton;
    }
    public static Button getHeadDownloadButton(GameDetailFragment gameDetailFragment){
        return gameDetailFragment.headDownloadButton;
    }


}
