/*
 * Screen that lists the user's friends under their contact groups, in an expandable list with a
 * pull-to-refresh header. Each resume and each pull calls loadData, which runs getAllGroupData on
 * a pool thread. That method requests groups and friends, waits for both callbacks, adds each
 * friend to the group whose id matches its group id, and posts the groups to refreshUI. refreshUI
 * either shows the empty view or fills the adapter and the footer count. Scroll and expand
 * listeners track the expanded group and its first visible child, so getProfile can mark the next
 * block of STEP children as loaded in mLoadedModel.
 */
package com.alibaba.wireless.im.ui.contact;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.im.service.contact.ContactService;
import com.alibaba.wireless.im.service.contact.IMContactModel;
import com.alibaba.wireless.im.service.contactgroup.ContactGroupService;
import com.alibaba.wireless.im.service.contactgroup.IMGroupModel;
import com.alibaba.wireless.im.ui.contact.adapter.IMContactExpandableListAdapter;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.wangwang.R;
import com.alibaba.wireless.wangwang.ui2.WWBaseActivity;
import com.alibaba.wireless.wangwang.ui2.group.WXExpandableListView;
import com.alibaba.wireless.wangwang.ui2.widget.WWEmptyView;
import com.alibaba.wireless.wangwang.util.CollectionUtil;
import com.alibaba.wireless.widget.loadinglayout.Loading1688Layout;
import com.alibaba.wireless.widget.loadinglayout.PtrLoading1688Head;
import com.alibaba.wireless.widget.pulltorefresh.PtrFrameLayout;
import com.alibaba.wireless.widget.pulltorefresh.PtrHandler;
import com.alibaba.wireless.widget.pulltorefresh.PtrIndicator;
import com.alibaba.wireless.widget.pulltorefresh.PtrUIHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class IMContactFriendGroupActivity extends WWBaseActivity {

	/**
	 * Hold the latest callback results; the merge in getAllGroupData reads its own local
	 * references instead.
	 */
	private	List<IMContactModel>allContactResult;
	private	List<IMGroupModel>allGroupResult;

	/**
	 * Width of the block getProfile marks as loaded. It is also how many positions getProfile
	 * scans from the first visible child to find the first unmarked one.
	 */
	private static final int STEP = 20;

	private IMContactExpandableListAdapter mExpandableListAdapter;
	
	private WXExpandableListView mExpandableListView;
	/**
	 * One SparseArray per group, indexed like mGroupData, holding the child positions already
	 * marked. Null means getProfile rebuilds it on its next call.
	 */
	private ArrayList<SparseArray> mLoadedModel;
	/**
	 * Group that was expanded last; only scroll events reported for this group update
	 * mVisibleChildFirst.
	 */
	private int mGroupPosition;
	private int mVisibleChildFirst;
	/**
	 * True when the current load came from a pull. refreshUI uses it to choose between ending the
	 * pull header and hiding the loading layout.
	 */
	public boolean mIsRefresh;
	private List<IMGroupModel> mGroupData;
	private TextView mFooterView;
	private Loading1688Layout mLoading;
	private WWEmptyView mWWEmptyView;

	private Context mContext;

	static {
		Dog.watch(135, "com.alibaba.wireless:divine_ww");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wave_expand_listview);
		mContext = this;
		initView();
		enablePullToRefresh();

	}

	public PtrFrameLayout mPtrFrameLayout;
	private OnPullToRefreshListener mOnPullToRefreshListener;
	private PtrLoading1688Head mHeaderLayout;

	public void enablePullToRefresh() {

		mPtrFrameLayout = (PtrFrameLayout) findViewById(R.id.pull_to_refresh_head);

		if (mHeaderLayout == null) {
			mHeaderLayout = new PtrLoading1688Head(this);
		}
		mHeaderLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		mPtrFrameLayout.setHeaderView(mHeaderLayout);
		mPtrFrameLayout.autoRefresh(false);
		mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1f);
		mPtrFrameLayout.disableWhenHorizontalMove(true);
		mPtrFrameLayout.setPullToRefresh(false);
		mPtrFrameLayout.addPtrUIHandler(new PtrUIHandler() {
			@Override
			public void onUIRefreshPrepare(PtrFrameLayout frame) {

			}

			@Override
			public void onUIRefreshBegin(PtrFrameLayout frame) {
				// The header animation follows the frame: it shows refreshing when a refresh
				// begins, resets on completion, and shows pulling at the current vertical offset.
				mHeaderLayout.refreshing();
			}

			@Override
			public void onUIRefreshComplete(PtrFrameLayout frame) {
				mHeaderLayout.reset();
			}

			@Override
			public void onUIPositionChange(PtrFrameLayout frame,
										   boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
				mHeaderLayout.pulling(ptrIndicator.getCurrentPosY());
			}

			@Override
			public void onUIReset(PtrFrameLayout frame) {

			}
		});
		mPtrFrameLayout.setPtrHandler(new PtrHandler() {

			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
											 View header) {
				// A pull is allowed only when the list is at its top. If content is a ViewGroup,
				// its first direct AbsListView child is tested; otherwise content itself is
				// tested.
				AbsListView mainView = getMainListView(content);
				if (mainView != null) {
					return checkContentCanBePulledDown(frame, mainView, header);
				}
				return checkContentCanBePulledDown(frame, content, header);
			}

			public boolean canChildScrollUp(View view) {
				// canScrollVertically(-1) is true while the view can still scroll toward its top,
				// and in that case no refresh starts.
				return view.canScrollVertically(-1);
			}

			private AbsListView getMainListView(View content) {
				if (content instanceof ViewGroup) {
					ViewGroup mainViewGroup = (ViewGroup) content;
					for (int i = 0; i < mainViewGroup.getChildCount(); i++) {
						if (mainViewGroup.getChildAt(i) instanceof AbsListView) {
							return (AbsListView) mainViewGroup.getChildAt(i);
						}
					}
				}
				return null;
			}

			public boolean checkContentCanBePulledDown(PtrFrameLayout frame,
					View content, View header) {
				return !canChildScrollUp(content);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// A pull reloads through loadData(true), which leaves the loading layout hidden
				// and ends with refreshComplete.
				mOnPullToRefreshListener.refresh();
			}

		});

		mOnPullToRefreshListener = new OnPullToRefreshListener() {
			@Override
			public void refresh() {
				loadData(true);
			}
		};
	}

	public interface OnPullToRefreshListener {
		void refresh();
	}

	/**
	 * Does nothing when there is no frame or no refresh is in progress.
	 */
	public void refreshComplete() {
		if (mPtrFrameLayout != null) {
			if (mPtrFrameLayout.isRefreshing()) {
				mPtrFrameLayout.refreshComplete();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing the loaded marks before the reload makes getProfile rebuild them for the new
		// group list.
		mLoadedModel = null;
		loadData(false);
	}

	/**
	 * Marks the next batch of children of the expanded group, starting at the first visible child, as loaded.
	 */
	private void getProfile() {

		// Built lazily with one entry per group, so its size matches the mGroupData it was built
		// from.
		if (mLoadedModel == null) {
			mLoadedModel = new ArrayList<>();
			for (int i = 0; i < mGroupData.size(); i++) {
				mLoadedModel.add(new SparseArray());
			}
		}
		// Guards against a group position left over from a larger list.
		if (mGroupPosition >= mGroupData.size()) {
			return;
		}
		if (mGroupData.get(mGroupPosition) == null
				|| mGroupData.get(mGroupPosition).getUserModelList() == null
				|| mGroupData.get(mGroupPosition).getUserModelList().size() == 0) {
			return;
		}
		List<IMContactModel> userModels = mGroupData.get(mGroupPosition).getUserModelList();
		SparseArray loaded = mLoadedModel.get(mGroupPosition);

		int loadedFirst = -1;
		// Scans up to STEP positions from the first visible child for the first unmarked one.
		// Example: with visible child 5 and positions 5..9 marked, loadedFirst is 10. If 5..24 are
		// all marked, nothing happens.
		for (int i = 0;i < STEP; i++) {
			if (loaded.get(mVisibleChildFirst + i) == null) {
				loadedFirst = mVisibleChildFirst + i;
				break;
			}
		}

		if (loadedFirst == -1) {
			return;
		}

		// Stops when the first unmarked position is past the last child.
		if (loadedFirst > userModels.size() - 1) {
			return;
		}

		// Picks between a full block and the remainder. With 50 children and loadedFirst 10, 40 is
		// more than 20, so the range 10..29 is logged. With 25 children, 15 remain and 10..24 is
		// logged.
		if (userModels.size() - loadedFirst > STEP) {
			if (Global.isDebug()) {
				Log.i("userModels", "fetchfirst >setp " + loadedFirst + " end " + (loadedFirst + STEP - 1));
			}
			userModels.subList(loadedFirst,loadedFirst + STEP - 1);
		} else {
			if (Global.isDebug()) {
				Log.i("userModels", "fetchfirst " + loadedFirst + " end " + (userModels.size() - 1));
			}
			userModels.subList(loadedFirst,userModels.size() - 1);
		}

		// Marks loadedFirst through loadedFirst + STEP - 1 whichever branch ran; with loadedFirst
		// 10 that is 10..29.
		addInLoaded(userModels,loaded,loadedFirst,loadedFirst + STEP - 1);

	}
	/**
	 * Puts each position from loadedFirst to loadedLast, inclusive, into loaded with itself as the
	 * value. Nothing is marked when the list is empty, when loaded is null, or when the list has
	 * fewer entries than loadedLast - loadedFirst, which is 19 for a 20-wide block.
	 */
	private void addInLoaded(List<IMContactModel>userModels,SparseArray loaded,int loadedFirst,int loadedLast) {
		if (userModels == null || userModels.size() == 0) {
			return;
		}
		if (userModels.size() < loadedLast - loadedFirst) {
			return;
		}
		if (loaded == null) {
			return;
		}
		for (int i = loadedFirst;i <(loadedLast + 1); i++) {
			loaded.put(i, i);
		}
	}
	private void initView() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The footer is added below the list, and refreshUI later writes the total contact count
		// into its text view.
		View footerView = inflater.inflate(R.layout.wave_common_footer_view,
				null);
		mFooterView = (TextView) footerView.findViewById(R.id.textView);

		mExpandableListView = (WXExpandableListView) findViewById(R.id.contacts_listview);

		mExpandableListView.addFooterView(footerView);
		mLoading = (Loading1688Layout) findViewById(R.id.loading_layout);
		mWWEmptyView = (WWEmptyView) findViewById(R.id.empty_view);
		mWWEmptyView.setText(getString(R.string.Contract_List_Null_Info_Text));

		mExpandableListAdapter = new IMContactExpandableListAdapter(this);
		findViewById(R.id.dumy_group_item).setVisibility(View.GONE);
		mExpandableListView.setDumyGroupView(null);
		mExpandableListView.setDivider(null);
		mExpandableListView.setOnScrollListener(new WXExpandableListView.LocalOnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

				// Marking runs only when scrolling stops, using the child position that onScroll
				// recorded.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					getProfile();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount,
								 final int groupPosition, int firstVisibleChild) {
				if (Global.isDebug()) {
					Log.i("onScroll", "" + firstVisibleItem + "  " + visibleItemCount + "  " + totalItemCount + "  " + groupPosition + " " + firstVisibleChild);
				}
				// Only scrolling within the last expanded group moves the tracked child, and a
				// first visible child of -1 becomes 0.
				if (mGroupPosition == groupPosition) {
					mVisibleChildFirst = (firstVisibleChild == -1?0:firstVisibleChild);
				}

			}
		});
		mExpandableListView
				.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

					@Override
					public void onGroupExpand(int groupPosition) {
						if (Global.isDebug()) {
							Log.i("Dumy", " onGroupExpand " + groupPosition);
						}
						// Expanding a group selects it, makes it the tracked group, starts again
						// from its first child and marks its first block at once.
						mExpandableListView.setSelectedGroup(groupPosition);
						mExpandableListAdapter.selectPosition(groupPosition);

						mGroupPosition = groupPosition;
						mVisibleChildFirst = 0;
						getProfile();
						if (Global.isDebug()) {
							Log.i("onScroll", "onGroupExpand "
									+ groupPosition);
						}
					}

				});

		mExpandableListView
				.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
					@Override
					public void onGroupCollapse(int groupPosition) {
						if (Global.isDebug()) {
							Log.i("Dumy", " onGroupCollapse " + groupPosition);
						}
						mExpandableListAdapter.unSelectPosition(groupPosition);
					}

				});
		mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
										int groupPosition, int childPosition, long id) {

				// Checks each level for null before opening the friend's detail page. Returning
				// false leaves the list's default click handling in place.
				if ((null != mGroupData)
						&& (null != mGroupData.get(groupPosition))
						&& (null != mGroupData.get(groupPosition)
								.getUserModelList())
						&& (null != mGroupData.get(groupPosition)
								.getUserModelList().get(childPosition))) {
					IMContactModel friendModel = mGroupData.get(groupPosition)
							.getUserModelList().get(childPosition);
					IMNavHelp.goFriendDetail(
							mContext, friendModel.getID(), friendModel.getUserId());
				}
				return false;
			}
		});


		mExpandableListView.setAdapter(mExpandableListAdapter);
	}

	private void showEmptyView() {
		mWWEmptyView.setVisibility(View.VISIBLE);
	}

	private void hideEmptyView() {
		mWWEmptyView.setVisibility(View.GONE);
	}

	/**
	 * True when the list is null or empty, or when the groups together hold no contacts. Null
	 * groups and null member lists count as zero.
	 */
	private boolean isGroupIsEmpty(List<IMGroupModel> data) {
		if (data == null || data.size() == 0) {
			return true;
		}
		int count = 0;

		for (int i = 0; i < data.size(); i++) {
			if (data.get(i) == null || data.get(i).getUserModelList() == null) {
				continue;
			}
			count = count + data.get(i).getUserModelList().size();
		}
		if (count == 0) {
			return true;
		}
		return false;
	}

	/**
	 * The loading layout is shown only for loads that did not come from a pull; pulls use the pull
	 * header instead.
	 */
	private void loadData(boolean isPullToRefresh) {
		mIsRefresh = isPullToRefresh;
		if(!mIsRefresh){
			showLoading();
		}
		// Runs off the calling thread because getAllGroupData blocks on a latch for up to 2
		// seconds.
		AliThreadPool.instance().runTaskNow(new Runnable() {
			@Override
			public void run() {
				getAllGroupData();
			}
		});
	}

	private void getAllGroupData(){

		// Waits for both callbacks, for at most 2 seconds. After a timeout, a result may still be
		// null, and the merge is skipped. Each load reads only the results of its own callbacks.
		final CountDownLatch countDownLatch = new CountDownLatch(2);
		// The atomic references make the values set in the callbacks visible to this thread after
		// the wait.
		final AtomicReference<List<IMGroupModel>> groupRef = new AtomicReference<>();
		final AtomicReference<List<IMContactModel>> contactRef = new AtomicReference<>();
		ContactGroupService.getInstance().listSubRelationGroupsRecursive(new ContactGroupService.Callback() {
			@Override
			public void onData(List<IMGroupModel> result) {
				allGroupResult= result;
				groupRef.set(result);
				Log.d(TAG,"allGroupResult = " + JSON.toJSONString(result));
				countDownLatch.countDown();
			}
		});
		ContactService.getInstance().getAllFriendList(new ContactService.ContactCallBack() {
			@Override
			public void onResult(List<IMContactModel> result) {
				allContactResult = result;
				contactRef.set(result);
				Log.d(TAG, "allContactResult = " + JSON.toJSONString(allContactResult));

				countDownLatch.countDown();
			}
		});
		try {
			countDownLatch.await(2, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		final List<IMGroupModel> groups = groupRef.get();
		final List<IMContactModel> contacts = contactRef.get();
		// Each friend is added to every group whose id equals its group id, which takes contacts ×
		// groups comparisons. Example: 100 friends and 5 groups take 500 comparisons. Friends
		// whose group id matches no group end up in no group.
		if(contacts != null && groups != null){
			for (int j = 0;j <contacts.size();j++){
				for (int i = 0;i < groups.size();i++){
					if(contacts.get(j).getGroupId() == groups.get(i).getId()){
						List<IMContactModel> modelList = groups.get(i).getUserModelList();
						modelList.add(contacts.get(j));
						groups.get(i).setUserModelList(modelList);
					}
				}
			}

		}

		// refreshUI receives the groups even when the merge was skipped, so a timeout on the group
		// request ends in the empty view.
		Handler_.getInstance().post(new Runnable() {
			@Override
			public void run() {
				refreshUI(groups);
			}
		});

	}

	private void refreshUI(List<IMGroupModel> result){
		// Ends whichever progress indicator this load started.
		if (!mIsRefresh) {
			finishLoading();
		} else {
			refreshComplete();
		}
		// An empty or null group list shows the empty view.
		if (CollectionUtil.isEmpty(result)) {
			showEmptyView();
			return;
		}
		hideEmptyView();
		// Groups that exist but have no members also count as empty.
		if (isGroupIsEmpty(result)) {
			showEmptyView();
			return;
		}
		hideEmptyView();

		String allContactHint = AppUtil.getApplication().getString(
				R.string.all_contact_num);

		// Counts members the same way as isGroupIsEmpty and formats the total into the footer.
		// Example: groups with 3, 0 and 7 members give 10.
		int	count = 0;
		for (int i = 0;i < result.size();i++){
			if(result.get(i) == null || result.get(i).getUserModelList()==null){
				continue;
			}
			count = count + result.get(i).getUserModelList().size();
		}

		String footHint = String.format(allContactHint,count);
		mFooterView.setText(footHint);
		// Binding new groups clears the loaded marks, since those marks index the old list.
		mGroupData = result;
		mLoadedModel = null;
		mExpandableListAdapter.setList(mGroupData);
		mExpandableListAdapter.notifyDataSetChanged();
	}

	protected void showLoading() {
		Handler_.getInstance().post(new Runnable() {

			@Override
			public void run() {
				mLoading.show();
			}
		});
	}

	protected void finishLoading() {
		Handler_.getInstance().post(new Runnable() {

			@Override
			public void run() {
				mLoading.hide();
			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected String getCommonTitle() {
		return getString(R.string.friend_contact);
	}
}
