/*
 * Lists albums or videos for one section in a two-column grid and lets the user narrow them with
 * radio-button filters. initView reads the section, flag and starting level from the intent and
 * wires the fixed sort, level, pronunciation and speed groups. showFilter then adds one group per
 * tag category handed back by the presenter. Every filter change stores its code in a field or in
 * tagIdMap, records the picked label in tagMap, and calls presenter.refresh with the whole current
 * set. The presenter answers through notifyAdapter, showDefault and hideLoading, and tagMap also
 * feeds the one-line summary shown once the app bar collapses.
 */
package com.tordezo.weef.ui.filter;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tordezo.baselib.util.DensityUtils;
import com.tordezo.weef.R;
import com.tordezo.weef.base.BaseActivity;
import com.tordezo.weef.base.BaseApp;
import com.tordezo.weef.bean.TagBean;
import com.tordezo.weef.bean.TagsTotalBean;
import com.tordezo.weef.recyclerview.ItemClickListener;
import com.tordezo.weef.recyclerview.LoadMoreListener;
import com.tordezo.weef.ui.search.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 专辑列表的页面
 */

public class FilterListActivity extends BaseActivity<IFilterListView, FilterListPresenter> implements IFilterListView {

    /**
     * Flag values read from the intent; album mode hides the pronunciation and speed groups, video
     * mode shows them.
     */
    public static final int FLAG_ALBUM = 0;
    public static final int FLAG_VIDEO = 1;

    @BindView(R.id.rcv_album)
    RecyclerView rcvAlbum;
    @BindView(R.id.srl_album)
    SwipeRefreshLayout srlAlbum;
    @BindView(R.id.ctl_bar)
    CollapsingToolbarLayout ctlBar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tl_filter)
    Toolbar tl_filter;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.rbn_newest)
    RadioButton rbnNewest;
    @BindView(R.id.rbn_hot)
    RadioButton rbnHot;
    @BindView(R.id.rg_sort)
    RadioGroup rgSort;
    @BindView(R.id.rbn_level1)
    RadioButton rbnLevel1;
    @BindView(R.id.rbn_level2)
    RadioButton rbnLevel2;
    @BindView(R.id.rbn_level3)
    RadioButton rbnLevel3;
    @BindView(R.id.rbn_level4)
    RadioButton rbnLevel4;
    @BindView(R.id.rbn_level5)
    RadioButton rbnLevel5;
    @BindView(R.id.rbn_level6)
    RadioButton rbnLevel6;
    @BindView(R.id.rg_level)
    RadioGroup rgLevel;
    @BindView(R.id.rbn_pronunciationAll)
    RadioButton rbnPronunciationAll;
    @BindView(R.id.rbn_anglicism)
    RadioButton rbnAnglicism;
    @BindView(R.id.rbn_american)
    RadioButton rbnAmerican;
    @BindView(R.id.rg_pronunciation)
    RadioGroup rgPronunciation;
    @BindView(R.id.rbn_speedAll)
    RadioButton rbnSpeedAll;
    @BindView(R.id.rbn_speed1)
    RadioButton rbnSpeed1;
    @BindView(R.id.rbn_speed2)
    RadioButton rbnSpeed2;
    @BindView(R.id.rbn_speed3)
    RadioButton rbnSpeed3;
    @BindView(R.id.rg_speed)
    RadioGroup rgSpeed;

    VideoListAdapter adapter;
    LoadMoreListener loadMoreListener;
    /**
     * Stays FLAG_ALBUM (0) when the intent carries no sectionId; the search button and item click
     * handlers read it to pick the analytics event and the detail page to open.
     */
    int flag;

    /**
     * Starts at 0 and only becomes 1 or 2 once the sort group changes, because the newest button
     * is checked before the sort listener is attached.
     */
    private int sort = 0;//1:最新 2:最热
    private int level = 0;
    /**
     * Codes sent to refresh: pronunciation is 0 for all and 1 or 2 for the other two buttons;
     * speed runs from 0 for all up to 3.
     */
    private int pronunciation = 0;
    private int speed = 0;
    private String tags = "";

    /**
     * Label per filter group, keyed by the group's view id or, for groups built in showFilter, by
     * the category id; the collapsed summary joins these labels.
     */
    Map<Integer, String> tagMap = new ArrayMap<>();
    /**
     * Selected tag per category, keyed by category id and holding the checked button's view id; a
     * category is absent while its first "all" button is checked, and the whole map is passed to
     * each refresh.
     */
    Map<Integer, Integer> tagIdMap = new ArrayMap<>();

    @Override
    public void initPresenter() {
        presenter = new FilterListPresenter(this);
    }

    @Override
    public int setLayout(int layoutResID) {
        return R.layout.activity_album_list;
    }

    @Override
    public void initView() {
        String title = "";
        // Shadows the field level. This local holds the level from the intent; it picks which level
        // button starts checked and becomes the field the listeners send
        // (FilterListActivity.this.level).
        int level = 0;
        // Extras are only read when sectionId is present; otherwise the title stays empty and flag
        // and level stay 0.
        if (getIntent().hasExtra("sectionId")) {
            long id = getIntent().getLongExtra("sectionId", 0);
            presenter.setSectionId(id);
            title = getIntent().getStringExtra("title");
            flag = getIntent().getIntExtra("flag", 0);
            level = getIntent().getIntExtra("level", 0);
            presenter.setFlag(flag);
        }

        if (flag == FLAG_ALBUM) {
            rgPronunciation.setVisibility(View.GONE);
            rgSpeed.setVisibility(View.GONE);
        } else if (flag == FLAG_VIDEO) {
            rgPronunciation.setVisibility(View.VISIBLE);
            rgSpeed.setVisibility(View.VISIBLE);
        }

        // Checked before the listener is attached, so this default selection fires no refresh.
        rbnNewest.setChecked(true);
        rgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Looks up the newly checked button by id so its text can be stored as this
                // group's label in tagMap; each fixed group's listener does the same before
                // sending a refresh.
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                tagMap.put(group.getId(), rb.getText().toString());
                if (group.getCheckedRadioButtonId() == rbnNewest.getId()) {
                    sort = 1;
                } else {
                    sort = 2;
                }
                presenter.refresh(sort, FilterListActivity.this.level,
                        pronunciation, speed, tagIdMap);
            }
        });

        // Intent levels 0 to 5 map to the six buttons. Any other value leaves the layout's default
        // check. The listener is attached afterwards, so the checked level reaches the field here.
        switch (level){
            case 0:
                rbnLevel1.setChecked(true);
                break;
            case 1:
                rbnLevel2.setChecked(true);
                break;
            case 2:
                rbnLevel3.setChecked(true);
                break;
            case 3:
                rbnLevel4.setChecked(true);
                break;
            case 4:
                rbnLevel5.setChecked(true);
                break;
            case 5:
                rbnLevel6.setChecked(true);
                break;
        }
        // Copies the intent level into the field; a value outside 0 to 5, such as 9, is kept here
        // as is even though no button matches it.
        this.level = level;
        rgLevel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                tagMap.put(group.getId(), rb.getText().toString());

                // Maps the six buttons to 0 to 5 in order; the final else stands for the sixth
                // button.
                if (group.getCheckedRadioButtonId() == rbnLevel1.getId()) {
                    FilterListActivity.this.level = 0;
                } else if (group.getCheckedRadioButtonId() == rbnLevel2.getId()) {
                    FilterListActivity.this.level = 1;
                } else if (group.getCheckedRadioButtonId() == rbnLevel3.getId()) {
                    FilterListActivity.this.level = 2;
                } else if (group.getCheckedRadioButtonId() == rbnLevel4.getId()) {
                    FilterListActivity.this.level = 3;
                } else if (group.getCheckedRadioButtonId() == rbnLevel5.getId()) {
                    FilterListActivity.this.level = 4;
                } else {
                    FilterListActivity.this.level = 5;
                }
                presenter.refresh(sort, FilterListActivity.this.level,
                        pronunciation, speed, tagIdMap);
            }
        });
        rbnPronunciationAll.setChecked(true);
        rgPronunciation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                tagMap.put(group.getId(), rb.getText().toString());

                // The final else stands for the third button, rbnAmerican, and gives 2.
                if (group.getCheckedRadioButtonId() == rbnPronunciationAll.getId()) {
                    pronunciation = 0;
                } else if (group.getCheckedRadioButtonId() == rbnAnglicism.getId()) {
                    pronunciation = 1;
                } else {
                    pronunciation = 2;
                }
                presenter.refresh(sort, FilterListActivity.this.level,
                        pronunciation, speed, tagIdMap);
            }
        });

        rbnSpeedAll.setChecked(true);
        rgSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                tagMap.put(group.getId(), rb.getText().toString());

                // There is no else branch, so if the checked id matches none of the four buttons,
                // speed keeps its previous value.
                if (group.getCheckedRadioButtonId() == rbnSpeedAll.getId()) {
                    speed = 0;
                } else if (group.getCheckedRadioButtonId() == rbnSpeed1.getId()) {
                    speed = 1;
                } else if (group.getCheckedRadioButtonId() == rbnSpeed2.getId()) {
                    speed = 2;
                } else if (group.getCheckedRadioButtonId() == rbnSpeed3.getId()) {
                    speed = 3;
                }
                presenter.refresh(sort, FilterListActivity.this.level,
                        pronunciation, speed, tagIdMap);
            }
        });


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Shows the summary toolbar once the bar has scrolled up by at least the filter
                // area's height minus the base toolbar's height; for example, a 600 px filter area
                // and a 150 px toolbar switch it on at an offset of -450 or below.
                if (Math.abs(verticalOffset) >= llFilter.getHeight()-toolbar.getHeight()) {
                    tl_filter.setVisibility(View.VISIBLE);
                    String string = "";
                    // Joins every label in the map's own order with "·" and then drops the
                    // trailing one: labels "A" and "B" give "A·B·" and then "A·B". With no labels
                    // the text is left as it was.
                    Iterator<String> iterator = tagMap.values().iterator();
                    while (iterator.hasNext()) {
                        string += iterator.next() + "·";
                    }
                    if (!TextUtils.isEmpty(string)) {
                        tvFilter.setText(string.substring(0, string.length() - 1));
                    }
                } else {
                    tl_filter.setVisibility(View.GONE);
                }
            }
        });
        // Tapping the summary expands the app bar and hides the summary until the bar collapses
        // again.
        tl_filter.setOnClickListener(v -> {
            appBarLayout.setExpanded(true);
            tl_filter.setVisibility(View.GONE);
        });

        initToolbar(title, R.drawable.search_top_icon, "");
        srlAlbum.setColorSchemeColors(getResources().getColor(R.color.text_green));
        // Pull-to-refresh resends the current filters; inside the lambda this is the activity, so
        // this.level is the field.
        srlAlbum.setOnRefreshListener(() -> presenter.refresh(sort, this.level,
                pronunciation, speed, tagIdMap));
        // Logs the search-page analytics event with a source string chosen by flag, then opens
        // search whatever the flag is.
        ibn_toolbarRight.setOnClickListener(view -> {
            if (flag == FLAG_ALBUM) {
                Map<String, String> map0 = new ArrayMap<>();
                map0.put("source", "专辑列表搜索按钮");
                MobclickAgent.onEvent(FilterListActivity.this, "show_searchPage", map0);
            } else if (flag == FLAG_VIDEO) {
                Map<String, String> map0 = new ArrayMap<>();
                map0.put("source", "视频列表搜索按钮");
                MobclickAgent.onEvent(FilterListActivity.this, "show_searchPage", map0);
            }
            SearchActivity.startSearchActivity(FilterListActivity.this);
        });

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        rcvAlbum.setLayoutManager(manager);
        adapter = new VideoListAdapter(this, presenter, false);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(int position) {
                // Album mode opens album detail and video mode opens video detail for the clicked
                // position, each after logging its own analytics event; any other flag does
                // nothing.
                if (flag == FLAG_ALBUM) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "专辑列表页");
                    MobclickAgent.onEvent(FilterListActivity.this, "into_AlbumPage", map);
                    presenter.gotoAlbumDetail(position);
                } else if (flag == FLAG_VIDEO) {
                    Map<String, String> map = new ArrayMap<>();
                    map.put("source", "视频列表页");
                    MobclickAgent.onEvent(FilterListActivity.this, "into_videoPage", map);
                    presenter.gotoVideoDetail(position);
                }
            }
        });
        rcvAlbum.setAdapter(adapter);
        // When the scroll listener asks for more, the presenter loads the next page; notifyAdapter
        // later resets the listener's loading flag and says whether everything is loaded.
        loadMoreListener = new LoadMoreListener(this);
        loadMoreListener.setLoadListener(new LoadMoreListener.LoadListener() {
            @Override
            public void loadMore() {
                presenter.loadMore();
            }
        });
        rcvAlbum.addOnScrollListener(loadMoreListener);
    }

    @Override
    public void initData() {
        // The only request made at start: asks the presenter for the user level.
        presenter.getUserLevel();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh spinner.
        srlAlbum.setRefreshing(false);
    }

    @Override
    public void showFilter(List<TagsTotalBean> list) {
        // Builds one horizontally scrolling radio row per category and appends it to llFilter with
        // an 8 dp top margin; the category name becomes that row's initial label in tagMap.
        for (TagsTotalBean bean : list) {
            tagMap.put(bean.getId(), bean.getName());

            HorizontalScrollView hs = new HorizontalScrollView(FilterListActivity.this);
            hs.setHorizontalScrollBarEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, DensityUtils.dip2px(BaseApp.getsContext(), 8), 0, 0);
            llFilter.addView(hs, params);
            RadioGroup rg = new RadioGroup(FilterListActivity.this);
            // The group's view id is the category id, which is why tagMap and tagIdMap are keyed
            // by category here.
            rg.setId(bean.getId());
            rg.setOrientation(RadioGroup.HORIZONTAL);
            hs.addView(rg);
            RadioButton rb0 = (RadioButton) LayoutInflater.from(FilterListActivity.this).inflate(R.layout.radio_button_layout, null);
            // The "all" button's id is the category id followed by five zeros; for example,
            // category 12 gives 1200000. The listener recognises this button by the text "00000"
            // in its id.
            rb0.setId(Integer.valueOf(bean.getId()+"00000"));
            rb0.setText(bean.getName());
            // Checked before the group's listener is attached, so building the row triggers no
            // refresh.
            rb0.setChecked(true);
            rg.addView(rb0);

            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton rb = (RadioButton) findViewById(group.getCheckedRadioButtonId());
                    Log.i("RadioGroup", group.getId() + "onCheckedChanged: " + checkedId + "," + rb.getText());
                    tagMap.put(group.getId(), rb.getText().toString());
                    // Picking "all" drops the category from tagIdMap; any other pick stores the
                    // checked button's view id, which carries the 99900 prefix rather than the raw
                    // tag id.
                    if (String.valueOf(group.getCheckedRadioButtonId()).contains("00000")) {
                        tagIdMap.remove(group.getId());
                    } else {
                        tagIdMap.put(group.getId(), checkedId);
                    }
                    presenter.refresh(sort, FilterListActivity.this.level,
                            pronunciation, speed, tagIdMap);
                }
            });

            for (TagBean tagbean : bean.getTags()){
                RadioButton rb = (RadioButton) LayoutInflater.from(FilterListActivity.this).inflate(R.layout.radio_button_layout, null);
                // Tag button ids are "99900" followed by the tag id; for example, tag 7 gives
                // 999007.
                rb.setId(Integer.valueOf("99900"+tagbean.getId()));
                rb.setText(tagbean.getName());
                rg.addView(rb);
            }
        }
    }

    @Override
    public void notifyAdapter(boolean hasMore) {
        // Hides the empty-state views, shows the list, ends both the refresh and load-more states,
        // and tells the adapter whether to show load-more.
        llDefault.setVisibility(View.GONE);
        tvDefault.setVisibility(View.GONE);
        ivDefault.setVisibility(View.GONE);
        rcvAlbum.setVisibility(View.VISIBLE);
        srlAlbum.setRefreshing(false);
        loadMoreListener.setLoadingData(false);
        adapter.setShowLoadMore(hasMore);
        // With no more data, the scroll listener is marked as fully loaded and stops asking for
        // pages.
        if (hasMore) {
            loadMoreListener.setLoadAllData(false);
        } else {
            loadMoreListener.setLoadAllData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showDefault() {
        // Shows the empty-state image and text and hides the list; the refresh spinner is left
        // untouched here.
        llDefault.setVisibility(View.VISIBLE);
        tvDefault.setVisibility(View.VISIBLE);
        ivDefault.setVisibility(View.VISIBLE);
        rcvAlbum.setVisibility(View.GONE);
    }

    /**
     * Packs the four extras that initView reads; because sectionId is always included, activities
     * started here always take initView's extras branch.
     */
    public static void startAlbumListActivity(Context context, int flag, long sectionId, String title, int level) {
        Intent intent = new Intent();
        intent.putExtra("flag", flag);
        intent.putExtra("sectionId", sectionId);
        intent.putExtra("title", title);
        intent.putExtra("level", level);
        intent.setClass(context, FilterListActivity.class);
        context.startActivity(intent);
    }
}
