/*
 * Holds the lens screen's view state so it can be saved and restored: the selected category tab,
 * pager and tab positions, separate list scroll offsets for portrait and landscape, and two flags
 * for which photo view is open. Lombok's @Data supplies the getters that the Parcelable wrapper
 * calls when writing, and the explicit setters are what it calls when reading. BEAN serialization
 * means Parceler goes through these accessors rather than the fields. The no-argument
 * @ParcelConstructor constructor leaves every int at 0, both flags false and the category at ALL.
 */
package com.lge.graphy.mobile.scene.lens.presenter.bundle;

import com.lge.graphy.mobile.scene.lens.item.LensItem;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

import lombok.Data;

/**
 * 렌즈화면에서 상태 저장을 위한 변수
 */
@Data
@Parcel(Parcel.Serialization.BEAN)
public class LensPresentationBundle {

    /**
     * Starts at ALL so a fresh bundle opens the ALL tab; a restored bundle can hold null here,
     * since the setter and the reader both accept null.
     */
    public LensItem.CategoryType nowCategoryType = LensItem.CategoryType.ALL;          // 현재 탭
    public int nowPhotoPosition;                                                       // ViewPager Position
    public int nowIdx;                                                                 // 현재 탭의 Position
    public int nowCategoryLensListScrollYPortrait;                                     // portrait 모드 스크롤 길이 값을 저장
    public int nowCategoryLensListScrollYLandscape;                                    // landscape 모드 스크롤 길이 값을 저장
    public boolean nowShowPhotoPager;                                                  // 사진차 보기를 누른상태 저장
    public boolean nowShowPhotoContents;                                               // 사진 보기를 누른상태 저장


    public void setNowCategoryLensListScrollYLandscape(int nowCategoryLensListScrollYLandscape) {
        this.nowCategoryLensListScrollYLandscape = nowCategoryLensListScrollYLandscape;
    }

    public void setNowCategoryLensListScrollYPortrait(int nowCategoryLensListScrollYPortrait) {
        this.nowCategoryLensListScrollYPortrait = nowCategoryLensListScrollYPortrait;
    }

    public void setNowCategoryType(LensItem.CategoryType nowCategoryType) {
        this.nowCategoryType = nowCategoryType;
    }

    public void setNowIdx(int nowIdx) {
        this.nowIdx = nowIdx;
    }

    public void setNowPhotoPosition(int nowPhotoPosition) {
        this.nowPhotoPosition = nowPhotoPosition;
    }

    public void setNowShowPhotoContents(boolean nowShowPhotoContents) {
        this.nowShowPhotoContents = nowShowPhotoContents;
    }

    public void setNowShowPhotoPager(boolean nowShowPhotoPager) {
        this.nowShowPhotoPager = nowShowPhotoPager;
    }

    @ParcelConstructor
    public LensPresentationBundle() {
    }
}
