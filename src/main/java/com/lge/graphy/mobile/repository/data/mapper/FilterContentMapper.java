/*
 * Turns a list of server row entities into FilterContent objects ready for the local store. It
 * copies each row's text fields and loads the row's image, white-balance data and a fixed
 * maker-note asset from the app's assets. Two entry points do the same mapping. _transform reads
 * assets inline and recovers from a bad white-balance buffer in place, while transform delegates
 * to getBytesFromAsset and getWbModeStr. Both stamp UpdateDate and RegDate from the row's position
 * in the list, and both return null instead of a partial list when an asset cannot be loaded.
 */
package com.lge.graphy.mobile.repository.data.mapper;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.common.base.Preconditions;
import com.lge.graphy.mobile.config.LocalStorageConfig;
import com.lge.graphy.mobile.repository.data.FilterContent;
import com.lge.graphy.mobile.repository.local.provider.PersistenceContract;
import com.lge.graphy.mobile.repository.remote.entity.ContentAppDataRowEntity;
import com.lge.graphy.mobile.util.LogWrapper;
import com.lge.graphy.mobile.util.Utility;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class FilterContentMapper {
	private static final String TAG = FilterContentMapper.class.getSimpleName();
	
	/**
	 * Unit suffix appended to the truncated white-balance value, giving strings such as "5500K".
	 */
	private static final String WB_VALUE_TEMPERATURE_NAME = "K";
	public FilterContentMapper() {}
	
	/**
	 * Mapping path with inline asset reads. An IOException from any asset aborts the whole list
	 * with null, while a malformed white-balance buffer only blanks WbMode.
	 */
	public ArrayList<FilterContent> _transform(Context context, List<ContentAppDataRowEntity> contentAppDataRowEntitys) {
		Preconditions.checkNotNull(contentAppDataRowEntitys, "contentAppDataRowEntity cannot be null!");		
		AssetManager assets = context.getAssets();		
		
		ArrayList<FilterContent> dataList = new ArrayList<FilterContent>();
		// Both base times are captured once, before the loop, so every row in the list is offset
		// from the same two instants.
		DateTime regTime = new DateTime();
		DateTime updateTime = Utility.getDateTime("1900-01-01 00:00:00");
		
		for (int i = 0; i < contentAppDataRowEntitys.size(); i++) {			
			ContentAppDataRowEntity contentAppDataRowEntity = contentAppDataRowEntitys.get(i);			
			FilterContent filterContent = new FilterContent();
			
			filterContent.setBest(String.valueOf(contentAppDataRowEntity.getBest()));
			filterContent.setGraphyBest(String.valueOf(contentAppDataRowEntity.getGraphyBest()));
			filterContent.setFilter(String.valueOf(contentAppDataRowEntity.getFilter()));
			filterContent.setPlus(String.valueOf(contentAppDataRowEntity.getPlus()));
			// toUpperCase runs outside the try block, so a null category throws out of the method
			// instead of yielding null.
			filterContent.setCategory(contentAppDataRowEntity.getCategory().toUpperCase());
			filterContent.setCategoryName(contentAppDataRowEntity.getCategoryName());
			filterContent.setTitle(contentAppDataRowEntity.getTitle());
			filterContent.setImageFilePathURL(contentAppDataRowEntity.getImageFilePathURL());
			filterContent.setImageFileName(contentAppDataRowEntity.getImageFileName());
			filterContent.setContents(contentAppDataRowEntity.getContents());
			filterContent.setMaker(contentAppDataRowEntity.getMaker());
			filterContent.setIso(contentAppDataRowEntity.getISO());
			filterContent.setSs(contentAppDataRowEntity.getSS());
			filterContent.setExif(contentAppDataRowEntity.getEXIF());
			filterContent.setRegDate(contentAppDataRowEntity.getReg_date());
			// Offsets count down with position. For 3 rows, row 0 gets 1900-01-01 00:00:03 and row
			// 2 gets 00:00:01, so earlier input rows carry later stamps.
			filterContent.setUpdateDate(updateTime.plusSeconds(contentAppDataRowEntitys.size()-i).toString(PersistenceContract.DATE_FORMAT_TYPE));
			// Replaces the RegDate copied from the entity just above with now plus the same
			// countdown. Because of this, a RegDate-descending read returns the rows in input
			// order.
			filterContent.setRegDate(regTime.plusSeconds(contentAppDataRowEntitys.size()-i).toString(PersistenceContract.DATE_FORMAT_TYPE));
			
			try {				
				filterContent.setImageFilePath(Utility.convertStreamToByteArray(assets.open(LocalStorageConfig.ASSETS_DATA_IMAGE + filterContent.getImageFileName() + LocalStorageConfig.FILE_EXTENSION_JPG)));
				// This asset path does not depend on the row, so every row is given the bytes of
				// the same asset file.
				filterContent.setMakerNote(Utility.convertStreamToByteArray(assets.open(LocalStorageConfig.ASSETS_DATA_DAT + "6300" + LocalStorageConfig.FILE_EXTENSION_DAT)));
				
				byte[] wb = Utility.convertStreamToByteArray(assets.open(LocalStorageConfig.ASSETS_DATA_WB + filterContent.getImageFileName() + LocalStorageConfig.FILE_EXTENSION_WB));
				filterContent.setWb(wb);
				
				
				try {
					// A buffer shorter than four bytes makes getFloat throw. That is caught here,
					// so only WbMode falls back to an empty string and the row is still added.
					ByteBuffer byteBuffer = ByteBuffer.wrap(wb);
					int wbMode = (int) byteBuffer.order(ByteOrder.LITTLE_ENDIAN).getFloat();
		        	filterContent.setWbMode(Integer.toString(wbMode)+WB_VALUE_TEMPERATURE_NAME);
				} catch (Exception e) {
					e.printStackTrace();
					filterContent.setWbMode("");
				}
				
											
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
						
			dataList.add(filterContent);
		}
		
		return dataList;
	}

	/**
	 * Performs the same mapping as _transform. Here any exception raised inside the try, not just
	 * an IOException, is logged and makes the whole result null.
	 */
	public ArrayList<FilterContent> transform(Context context, List<ContentAppDataRowEntity> contentAppDataRowEntitys) {
		Preconditions.checkNotNull(contentAppDataRowEntitys, "contentAppDataRowEntity cannot be null!");
		AssetManager assets = context.getAssets();

		ArrayList<FilterContent> dataList = new ArrayList<FilterContent>();
		DateTime regTime = new DateTime();
		DateTime updateTime = Utility.getDateTime("1900-01-01 00:00:00");

		for (int i = 0; i < contentAppDataRowEntitys.size(); i++) {
			ContentAppDataRowEntity contentAppDataRowEntity = contentAppDataRowEntitys.get(i);
			FilterContent filterContent = new FilterContent();

			filterContent.setBest(String.valueOf(contentAppDataRowEntity.getBest()));
			filterContent.setGraphyBest(String.valueOf(contentAppDataRowEntity.getGraphyBest()));
			filterContent.setFilter(String.valueOf(contentAppDataRowEntity.getFilter()));
			filterContent.setPlus(String.valueOf(contentAppDataRowEntity.getPlus()));
			filterContent.setCategory(contentAppDataRowEntity.getCategory().toUpperCase());
			filterContent.setCategoryName(contentAppDataRowEntity.getCategoryName());
			filterContent.setTitle(contentAppDataRowEntity.getTitle());
			filterContent.setImageFilePathURL(contentAppDataRowEntity.getImageFilePathURL());
			filterContent.setImageFileName(contentAppDataRowEntity.getImageFileName());
			filterContent.setContents(contentAppDataRowEntity.getContents());
			filterContent.setMaker(contentAppDataRowEntity.getMaker());
			filterContent.setIso(contentAppDataRowEntity.getISO());
			filterContent.setSs(contentAppDataRowEntity.getSS());
			filterContent.setExif(contentAppDataRowEntity.getEXIF());
			filterContent.setRegDate(contentAppDataRowEntity.getReg_date());
			filterContent.setUpdateDate(updateTime.plusSeconds(contentAppDataRowEntitys.size()-i).toString(PersistenceContract.DATE_FORMAT_TYPE));
			filterContent.setRegDate(regTime.plusSeconds(contentAppDataRowEntitys.size()-i).toString(PersistenceContract.DATE_FORMAT_TYPE));

			try {
				filterContent.setImageFilePath(getBytesFromAsset(assets, LocalStorageConfig.ASSETS_DATA_IMAGE + filterContent.getImageFileName() + LocalStorageConfig.FILE_EXTENSION_JPG));
				filterContent.setMakerNote(getBytesFromAsset(assets, LocalStorageConfig.ASSETS_DATA_DAT + "6300" + LocalStorageConfig.FILE_EXTENSION_DAT));

				byte[] wb = getBytesFromAsset(assets, LocalStorageConfig.ASSETS_DATA_WB + filterContent.getImageFileName() + LocalStorageConfig.FILE_EXTENSION_WB);
				filterContent.setWb(wb);

				filterContent.setWbMode(getWbModeStr(wb));

			} catch (Exception e) {
				LogWrapper.e(TAG, "[filter content list creating error]", e);
				return null;
			}

			dataList.add(filterContent);
		}

		return dataList;
	}

	/**
	 * Reads the whole asset at path into a byte array and closes the stream afterwards. A missing
	 * asset throws from open, which transform turns into a null list.
	 */
	private byte[] getBytesFromAsset(AssetManager assets, String path) throws Exception {
		InputStream in = assets.open(path);
		byte[] target = Utility.convertStreamToByteArray(in);
		in.close();
		return target;
	}

	// Reads the leading little-endian float of the white-balance data as a colour temperature in Kelvin.
	private String getWbModeStr(byte[] wb) {
		try {
			ByteBuffer byteBuffer = ByteBuffer.wrap(wb);
			// Takes the first four bytes as a little-endian float and truncates toward zero, so
			// 5500.9 becomes "5500K". A null or shorter-than-four-byte array throws and yields an
			// empty string.
			int wbMode = (int) byteBuffer.order(ByteOrder.LITTLE_ENDIAN).getFloat();
			return Integer.toString(wbMode)+WB_VALUE_TEMPERATURE_NAME;
		} catch (Exception e) {
			LogWrapper.e(TAG, "[white balance string error]", e);
			return "";
		}
	}


}
