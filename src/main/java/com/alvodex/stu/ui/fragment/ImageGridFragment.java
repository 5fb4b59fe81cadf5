/*
 * Lets the user pick a stored video or record a new one, and hands the choice back to the host
 * activity. onCreate reads the device's videos from the MediaStore into videos, sorted by display
 * name, and sets up the adapter and a cached thumbnail fetcher. Grid position 0 starts
 * RecorderVideoActivity with request code 100; any other position returns that video's path and
 * duration, unless it exceeds 10 MiB. onActivityResult looks up the recorded video's path and
 * duration and returns them the same way. A layout listener sizes the cells once the grid width is
 * known, and thumbnail loading pauses while the grid is flung.
 */
package com.alvodex.stu.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvodex.stu.R;
import com.alvodex.stu.model.VideoEntity;
import com.alvodex.stu.ui.activity.RecorderVideoActivity;
import com.alvodex.stu.utils.tools.ImageCache;
import com.alvodex.stu.utils.tools.ImageFetcher;
import com.alvodex.stu.views.imageview.RecyclingImageView;
import com.easemob.util.DateUtils;
import com.easemob.util.TextFormater;

import java.util.ArrayList;
import java.util.List;

public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {

	/**
	 * Indexed one below grid positions, since position 0 is the recording entry.
	 */
	List<VideoEntity> videos;
	/**
	 * Minimum cell width, used to decide how many columns fit and as the fetcher's first image
	 * size.
	 */
	int thumbnailSize;
	int spacing;
	VideoGridAdapter adapter;
	ImageFetcher imageFetcher;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		thumbnailSize = getResources().getDimensionPixelSize(R.dimen.d100);
		spacing = getResources().getDimensionPixelSize(R.dimen.d1);
		videos = new ArrayList<>();
		// Videos are loaded before the adapter is built, so the first getCount already includes
		// them.
		loadVideos();
		adapter = new VideoGridAdapter(getActivity());

		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams();
		// Memory cache gets 25% of app memory
		cacheParams.setMemoryCachePercent(.25f);
		imageFetcher = new ImageFetcher(getActivity(), thumbnailSize);
		imageFetcher.setLoadingImage(R.drawable.empty_photo);
		imageFetcher.addImageCache(getActivity().getSupportFragmentManager(), cacheParams);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View localView = inflater.inflate(R.layout.frg_chat_image_grid, container, false)	;
		final GridView localGridView = (GridView)localView.findViewById(R.id.gridView);
		localGridView.setAdapter(adapter);
		localGridView.setOnItemClickListener(this);
		localGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Pause fetcher to ensure smoother scrolling when flinging
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
					imageFetcher.setPauseWork(true);
				} else {
					imageFetcher.setPauseWork(false);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		// Uses the final width of the GridView to size the thumbnails
		localGridView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
							// Worked example: a width of 1080 with spacing 2 and thumbnailSize 300
							// gives 1078 of space, 3 columns and a cell of 1078 / 3 + 2 = 361.
							int availableSpace =	localGridView.getWidth()- spacing;
							int numColumns=availableSpace/thumbnailSize;
							// Before layout the width can be zero, giving no columns; the listener
							// then stays attached and is removed only after a usable width has set
							// the height, so the sizing is applied once.
							if (numColumns > 0) {
								final int columnWidth = ( availableSpace) / numColumns + spacing;
								adapter.setItemHeight(columnWidth);
								// removeOnGlobalLayoutListener exists from API 16; older releases
								// need the earlier method name.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
									localGridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
								} else {
									localGridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
								}
							}
					}
				});

		return localView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Undoes the early exit set when an item was picked, so thumbnails load again after
		// returning.
		imageFetcher.setExitTasksEarly(false);
		imageFetcher.setPauseWork(false);
		adapter.notifyDataSetChanged();
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		imageFetcher.closeCache();
		imageFetcher.clearCache();
	}

	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Pending image work is told to stop because the fragment is about to leave; the refusal
		// branch below turns it back on, since the picker then stays open.
		imageFetcher.setExitTasksEarly(true);
		if (position == 0) {
			Intent intent = new Intent();
			intent.setClass(getActivity(),RecorderVideoActivity.class);
			startActivityForResult(intent, 100);
		} else {
			VideoEntity video = videos.get(position - 1);
			// The limit is 10 * 1024 * 1024 = 10485760 bytes; bigger videos are refused with a
			// toast.
			if (video.size > 10 * 1024 * 1024) {
				String st = getResources().getString(R.string.temporary_does_not);
				Toast.makeText(getActivity(), st, Toast.LENGTH_SHORT).show();
				imageFetcher.setExitTasksEarly(false);
				return;
			}
			// The host activity's own intent is reused as the result, with PhotoMethod "file"
			// marking a picked video.
			Intent intent = getActivity().getIntent();
			intent.putExtra("path", video.filePath);
			intent.putExtra("dur", video.duration);
			intent.putExtra("PhotoMethod", "file");
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}

	/**
	 * Adapter that backs the GridView. Position 0 is the entry for recording
	 * a new video, the other positions show the stored videos.
	 */
	class VideoGridAdapter extends BaseAdapter {

		private final Context context;
		/**
		 * Zero until setItemHeight runs; until then cells use the match-parent params built in the
		 * constructor.
		 */
		private int itemHeight = 0;
		private RelativeLayout.LayoutParams layoutParams;

		public VideoGridAdapter(Context context) {
			super();
			this.context = context;
			layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		}

		@Override
		public int getCount() {
			// Videos plus the recording entry
			return videos.size()+1;
		}

		@Override
		public Object getItem(int position) {
			// Position 0 is the recording entry and has no video behind it.
			return position == 0 ? null : videos.get(position-1);
		}

		@Override
		public long getItemId(int position) {
			return position   ;
		}



		@Override
		public View getView(int position, View convertView, ViewGroup container) {
			VideoViewHolder videoViewHolder;
			if (convertView == null) {
				videoViewHolder = new VideoViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_grid,
						container, false);
				videoViewHolder.thumbnail = (RecyclingImageView) convertView
						.findViewById(R.id.imageView);
				videoViewHolder.videoIcon = (ImageView) convertView
						.findViewById(R.id.video_icon);
				videoViewHolder.durationText = (TextView) convertView
						.findViewById(R.id.chatting_length_iv);
				videoViewHolder.sizeText = (TextView) convertView
						.findViewById(R.id.chatting_size_iv);
				videoViewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
				videoViewHolder.thumbnail.setLayoutParams(layoutParams);
				convertView.setTag(videoViewHolder);
			} else {
				videoViewHolder = (VideoViewHolder) convertView.getTag();
			}
			// Check the height matches our calculated column width
			if (videoViewHolder.thumbnail.getLayoutParams().height != itemHeight) {
				// A recycled view still holding params from before the height was known is given
				// the current ones.
				videoViewHolder.thumbnail.setLayoutParams(layoutParams);
			}
			String st1 = getResources().getString(R.string.Video_footage);

			if (position  == 0) {
				videoViewHolder.videoIcon.setVisibility(View.GONE);
				videoViewHolder.durationText.setVisibility(View.GONE);
				videoViewHolder.sizeText.setText(st1);
				videoViewHolder.thumbnail.setImageResource(R.drawable.actionbar_camera_icon);
			} else {
				videoViewHolder.videoIcon.setVisibility(View.VISIBLE);
				VideoEntity video = videos.get(position-1);
				videoViewHolder.durationText.setVisibility(View.VISIBLE);
				videoViewHolder.durationText.setText(DateUtils.toTime(video.duration));
				videoViewHolder.sizeText.setText(TextFormater.getDataSize(video.size));
				// The placeholder is set first so a recycled cell does not show another video's
				// thumbnail while the fetcher loads this one.
				videoViewHolder.thumbnail.setImageResource(R.drawable.empty_photo);
				imageFetcher.loadImage(video.filePath, videoViewHolder.thumbnail);
			}

			return convertView;
		}

		/**
		 * Sets the item height. Useful for when we know the column width so the
		 * height can be set to match.
		 */
		public void setItemHeight(int height) {
			// An unchanged height returns early, avoiding a needless redraw of the grid.
			if (height == itemHeight) {
				return;
			}
			itemHeight = height;
			// A fresh params object is built rather than changed in place, so views still holding
			// the old one are caught by the height check in getView.
			layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight);

			// Thumbnails are then requested at the cell height.
			imageFetcher.setImageSize(itemHeight);
			notifyDataSetChanged();
		}

		class VideoViewHolder {
			RecyclingImageView thumbnail;
			ImageView videoIcon;
			TextView durationText;
			TextView sizeText;
		}
	}
	/**
	 * 得到所有视频并保存到videos中
	 */
	private void loadVideos() {
		Cursor mCursor = getActivity().getContentResolver().query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null,
				MediaStore.Video.Media.DISPLAY_NAME);
		// A null or empty cursor leaves videos empty, so the grid shows only the recording entry.
		if ((mCursor != null) && (mCursor.moveToFirst()))
			do {
				int index = mCursor.getInt(mCursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
				String title = mCursor.getString(mCursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
				String path = mCursor.getString(mCursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
				int dura = mCursor.getInt(mCursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
				// Sizes of 2 GiB or more do not fit an int, so they are capped at Integer.MAX_VALUE.
				int size = (int)Math.min(mCursor.getLong(mCursor
						.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)), Integer.MAX_VALUE);
				VideoEntity entity = new VideoEntity();
				entity.ID = index;
				entity.title = title;
				entity.filePath = path;
				entity.duration = dura;
				entity.size = size;
				videos.add(entity);
			} while (mCursor.moveToNext());
		if (mCursor != null)
			mCursor.close();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		int dur = 0;
		String path = null;
		// -1 is Activity.RESULT_OK, and 100 is the code used to start RecorderVideoActivity.
		if ((resultCode == -1) && (requestCode == 100)) {
			Uri uri = (Uri) data.getParcelableExtra("uri");
			String[] pro = { MediaStore.Video.Media.DATA,
					MediaStore.Video.Media.DURATION };
			Cursor cursor = getActivity().getContentResolver().query(uri, pro, null,
					null, null);
			// If the URI yields no row, path stays null and dur stays 0, and these are still
			// returned.
			if (cursor != null && cursor.moveToFirst()) {
				int column_index = cursor.getColumnIndexOrThrow(pro[0]);
				path = cursor.getString(column_index);
				column_index = cursor.getColumnIndexOrThrow(pro[1]);
				dur = cursor.getInt(column_index);
				System.out.println("duration:" + dur);
			}
			if (cursor != null)
				cursor.close();
			Intent intent = getActivity().getIntent();
			intent.putExtra("path", path);
			intent.putExtra("dur", dur);
			// PhotoMethod "camera" marks this result as a new recording, as opposed to "file" for
			// a picked video.
			intent.putExtra("PhotoMethod", "camera");
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}
}
