/*
 * Drives a list with two kinds of row: position 0 is a single form row, and each later position
 * shows one offer, so offer rows read the list at position minus one. The form's chosen values
 * live in the adapter's fields, not in the holder. Each dialog callback writes a field and calls
 * notifyItemChanged(0), and bind() then redraws the labels from those fields. The title and
 * introduction text reach the fields through text watchers instead. A start time given by
 * setFixedStartTime locks the time row, and getOfferIds joins the offer ids for sending.
 */
package com.alibaba.wireless.anchor.notice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.createlive.support.dialog.ChoosePicSourceDialog;
import com.alibaba.wireless.anchor.publish.ChannelBean;
import com.alibaba.wireless.anchor.publish.TagBean;
import com.alibaba.wireless.anchor.publish.model.ChannelRepository;
import com.alibaba.wireless.anchor.publish.model.TagRepository;
import com.alibaba.wireless.anchor.util.TimeUtil;
import com.alibaba.wireless.anchor.view.ChannelDialog;
import com.alibaba.wireless.anchor.view.ChooseFeedAttributeDialog;
import com.alibaba.wireless.anchor.view.TagDialog;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The notice form of PublishNoticeActivity: item 0 holds the cover, title, introduction, audience,
 * channel, tag and start time; the items after it are the offers chosen for the notice. The
 * activity reads the chosen values from the public fields when the notice is submitted.
 */
public class PublishNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: getItemViewType gives TYPE_FORM to position 0 only and TYPE_OFFER to every other
     * position.
     */
    private static final int TYPE_FORM = 0;
    private static final int TYPE_OFFER = 1;

    // Audience values of the two rows of the audience dialog (the code names only
    // 3 and 4 as channel audiences, which need a channel column; -1 is "not chosen").
    static final int FEED_CHANNEL = 4;
    static final int FEED_FANS = 1;

    private final PublishNoticeActivity activity;

    private final boolean domainSwitchReady;

    private int grade = -1;

    private int streamerType;

    /**
     * Offers shown after the form; never null, since setDatalist swaps null for an empty list.
     */
    private List<IOffer> datalist = new ArrayList<>();

    /**
     * Set by setFixedStartTime once a start time parses; while true, taps on the time row open no
     * calendar.
     */
    private boolean fixedStartTime;

    /**
     * Each dialog loads its list through these repositories, one pair per adapter.
     */
    private final TagRepository tagRepository = TagRepository.newTagRepository();

    private final ChannelRepository channelRepository = ChannelRepository.newTagRepository();

    /**
     * Holds the title's text itself, written by the title watcher after each edit; null until the
     * first edit.
     */
    public CharSequence addTitleWordNum;

    /**
     * Holds the introduction's text itself, written by the introduction watcher after each edit;
     * null until the first edit.
     */
    public CharSequence infoWordNum;

    /**
     * Name of the chosen tag, taken from TagBean.tag; null until a tag is chosen, which bind()
     * shows as an empty label.
     */
    public String tag;

    /**
     * Chosen channel bean as the dialog returned it; bind() shows its name only while its isCheck
     * is true.
     */
    public ChannelBean channel;

    /**
     * Set only by the audience dialog, to FEED_CHANNEL or FEED_FANS; stays -1 until then.
     */
    public int feed = -1;

    /**
     * Start time parts with a 1-based month (1 to 12); year and month both 0, the int default,
     * mean no time is chosen, which timeText shows as an empty label.
     */
    public int mYear;

    public int mMonth;

    public int mDay;

    public int mHour;

    public int mMin;

    public PublishNoticeAdapter(PublishNoticeActivity activity, boolean domainSwitchReady) {
        this.activity = activity;
        this.domainSwitchReady = domainSwitchReady;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setStreamerType(int streamerType) {
        this.streamerType = streamerType;
    }

    /**
     * A start time given by the opening link (milliseconds): the form shows it and it can't be
     * changed. A value that is no number is ignored.
     */
    public void setFixedStartTime(String startTime) {
        // Parsing comes first, so a bad string changes no field; surrounding spaces are trimmed
        // before parsing.
        long time;
        try {
            time = Long.parseLong(startTime.trim());
        } catch (NumberFormatException e) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        mYear = calendar.get(Calendar.YEAR);
        // Calendar months run from 0, so +1 puts mMonth on the 1-based scale that timeText prints:
        // January gives 1 and prints as 01.
        mMonth = calendar.get(Calendar.MONTH) + 1;
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMin = calendar.get(Calendar.MINUTE);
        // Set last, only after every time field holds the parsed value.
        fixedStartTime = true;
    }

    public void setDatalist(List<IOffer> offers) {
        // Keeps the caller's list object itself, so later changes to that list show here too; null
        // becomes an empty list, which leaves just the form row.
        datalist = offers == null ? new ArrayList<IOffer>() : offers;
    }

    /**
     * The ids of the chosen offers, comma separated.
     */
    public String getOfferIds() {
        // Skips offers with a null or empty id and puts a comma only between kept ids: ids "a",
        // "", "b" give "a,b", and an empty list gives "".
        StringBuilder ids = new StringBuilder();
        for (IOffer offer : datalist) {
            if (TextUtils.isEmpty(offer.getId())) {
                continue;
            }
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(offer.getId());
        }
        return ids.toString();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_FORM : TYPE_OFFER;
    }

    @Override
    public int getItemCount() {
        // The form row is always there, so an empty offer list still gives one item.
        return 1 + datalist.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FORM) {
            return new FormHolder(inflater.inflate(R.layout.item_anchor_publish_notice_form, parent, false));
        }
        return new OfferHolder(inflater.inflate(R.layout.item_anchor_publish_notice_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The form holder reads everything from adapter fields, so its bind needs no position.
        if (holder instanceof FormHolder) {
            ((FormHolder) holder).bind();
        } else {
            // Offers start at position 1, so the list index is one less.
            IOffer offer = datalist.get(position - 1);
            OfferHolder offerHolder = (OfferHolder) holder;
            offerHolder.name.setText(offer.getOfferName());
            offerHolder.price.setText(offer.getOfferPrice());
            // With no image URL the image view is left as it is.
            if (!TextUtils.isEmpty(offer.getImageUrl())) {
                ServiceManager.get(ImageService.class).bindImage(offerHolder.image, offer.getImageUrl());
            }
        }
    }

    /**
     * Any feed other than FEED_CHANNEL or FEED_FANS, including -1, shows an empty label.
     */
    private String feedText() {
        if (feed == FEED_CHANNEL) {
            return activity.getString(R.string.anchor_notice_feed_channel);
        } else if (feed == FEED_FANS) {
            return activity.getString(R.string.anchor_notice_feed_fans);
        }
        return "";
    }

    private String timeText() {
        // Both are 0 only before any time is set, since the month is at least 1 once set.
        if (mYear == 0 && mMonth == 0) {
            return "";
        }
        // Pads every part but the year to two digits, so month 3, day 7, hour 9 and minute 5 print
        // as -03-07 09:05 after the year.
        return String.format("%d-%02d-%02d %02d:%02d", mYear, mMonth, mDay, mHour, mMin);
    }

    /**
     * Holds the form's views; all click and text listeners are attached once here, and bind() only
     * sets labels, so a rebind adds no listeners.
     */
    class FormHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView cover;
        final EditText title;
        final TextView titleNum;
        final EditText desc;
        final TextView descNum;
        final TextView feedTv;
        final View channelLayout;
        final TextView channelTv;
        final TextView tagTv;
        final TextView timeTv;

        FormHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.notice_cover);
            title = itemView.findViewById(R.id.notice_title);
            titleNum = itemView.findViewById(R.id.notice_title_num);
            desc = itemView.findViewById(R.id.notice_desc);
            descNum = itemView.findViewById(R.id.notice_desc_num);
            feedTv = itemView.findViewById(R.id.notice_feed_tv);
            channelLayout = itemView.findViewById(R.id.notice_channel_layout);
            channelTv = itemView.findViewById(R.id.notice_channel_tv);
            tagTv = itemView.findViewById(R.id.notice_tag_tv);
            timeTv = itemView.findViewById(R.id.notice_time_tv);
            cover.setOnClickListener(this);
            itemView.findViewById(R.id.notice_feed_layout).setOnClickListener(this);
            channelLayout.setOnClickListener(this);
            itemView.findViewById(R.id.notice_tag_layout).setOnClickListener(this);
            itemView.findViewById(R.id.notice_time_layout).setOnClickListener(this);
            // The watchers copy the text and its length on every edit, so the public fields follow
            // what the user typed without a rebind.
            title.addTextChangedListener(new WordWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    addTitleWordNum = s.toString();
                    titleNum.setText(String.valueOf(s.length()));
                }
            });
            desc.addTextChangedListener(new WordWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    infoWordNum = s.toString();
                    descNum.setText(String.valueOf(s.length()));
                }
            });
        }

        void bind() {
            // The cover URL comes from the activity; an empty URL leaves the image view unchanged.
            String coverUrl = activity.getCoverUrl();
            if (!TextUtils.isEmpty(coverUrl)) {
                ServiceManager.get(ImageService.class).bindImage(cover, coverUrl);
            }
            feedTv.setText(feedText());
            // Only channel audiences choose a channel column.
            channelLayout.setVisibility(feed == 3 || feed == 4 ? View.VISIBLE : View.GONE);
            // A channel whose isCheck is false shows as an empty label.
            channelTv.setText(channel != null && channel.isCheck ? channel.name : "");
            tagTv.setText(tag == null ? "" : tag);
            timeTv.setText(timeText());
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.notice_cover) {
                // The activity is set as the dialog's listener and receives the choice; bind()
                // later reads the cover from activity.getCoverUrl().
                ChoosePicSourceDialog dialog = new ChoosePicSourceDialog(activity, R.style.anchor_choose_pic_source_dialog);
                dialog.setChoosePicSourceClickLister(activity);
                dialog.show();
            } else if (id == R.id.notice_feed_layout) {
                ChooseFeedAttributeDialog dialog = new ChooseFeedAttributeDialog(activity, 0, ChooseFeedAttributeDialog.FROM_CREATE_NOTICE);
                dialog.setChooseFeedClickLister(new ChooseFeedAttributeDialog.ChooseFeedClickLister() {
                    @Override
                    public void onClick(int index) {
                        // Row 0 of the dialog maps to FEED_CHANNEL (4), every other row to
                        // FEED_FANS (1); the rebind then shows or hides the channel row to match.
                        feed = index == 0 ? FEED_CHANNEL : FEED_FANS;
                        notifyItemChanged(0);
                    }
                });
                dialog.show();
            } else if (id == R.id.notice_channel_layout) {
                showChannelDialog();
            } else if (id == R.id.notice_tag_layout) {
                showTagDialog();
            } else if (id == R.id.notice_time_layout) {
                // A start time fixed by setFixedStartTime can't be changed from the form.
                if (fixedStartTime) {
                    return;
                }
                // The chosen audience is passed to the calendar as well; the picked parts are
                // copied into the fields and the form is redrawn.
                TimeUtil.showCalendar(activity, feed, new TimeUtil.TimeCallback() {
                    @Override
                    public void onTimeSelected(TimeUtil.TimeBean timeBean) {
                        mYear = timeBean.year;
                        mMonth = timeBean.month;
                        mDay = timeBean.day;
                        mHour = timeBean.hour;
                        mMin = timeBean.min;
                        notifyItemChanged(0);
                    }
                }, true);
            }
        }

        /**
         * Shows the dialog before loading, so it is on screen while the tags load.
         */
        private void showTagDialog() {
            final TagDialog dialog = new TagDialog(activity);
            dialog.setOnCheckedListener(new TagDialog.OnCheckedListener() {
                @Override
                public void onChecked(View v, TagBean tagBean) {
                    // Only the tag text is kept, not the bean.
                    tag = tagBean.tag;
                    notifyItemChanged(0);
                    dialog.dismiss();
                }
            });
            dialog.show();
            // The current tag is passed along with the callback.
            tagRepository.loadData(new TagRepository.LoadTagCallback() {
                @Override
                public void onTagsLoaded(final List<TagBean> data) {
                    // The result is handed to Handler_ and applied to the dialog there; null data
                    // puts the dialog in its no-network state, otherwise the list is set and
                    // marked loaded.
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (data == null) {
                                dialog.noNet();
                            } else {
                                dialog.setDatas(data);
                                dialog.dataLoad();
                            }
                        }
                    });
                }
            }, tag);
        }

        /**
         * Same flow as showTagDialog, but the whole chosen bean is kept and the current channel is
         * passed to the load.
         */
        private void showChannelDialog() {
            final ChannelDialog dialog = new ChannelDialog(activity);
            dialog.setOnCheckedListener(new ChannelDialog.OnCheckedListener() {
                @Override
                public void onChecked(View v, ChannelBean channelBean) {
                    channel = channelBean;
                    notifyItemChanged(0);
                    dialog.dismiss();
                }
            });
            dialog.show();
            channelRepository.loadData(new ChannelRepository.LoadChannelCallback() {
                @Override
                public void onChannelsLoaded(final List<ChannelBean> data) {
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            if (data == null) {
                                dialog.noNet();
                            } else {
                                dialog.setDatas(data);
                                dialog.dataLoad();
                            }
                        }
                    });
                }
            }, channel);
        }
    }

    /**
     * Views of one offer row, looked up once per holder.
     */
    static class OfferHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView price;

        OfferHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.notice_offer_image);
            name = itemView.findViewById(R.id.notice_offer_name);
            price = itemView.findViewById(R.id.notice_offer_price);
        }
    }

    /**
     * Leaves the two earlier TextWatcher callbacks empty, so the form's watchers only need
     * afterTextChanged.
     */
    abstract static class WordWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
