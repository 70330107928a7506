/*
 * Reads the stored filter contents from the repository and keeps them in the shared
 * LensPresentationModel. It then groups them into per-category lens lists with CategoryItemMapper
 * and stores that grouping in the model too. The response carries nothing, because
 * LoadLensContentsProc reads the lists straight from the model after onSuccess, so the model must
 * be filled before the callback fires. A null read leaves the model unchanged and reports onError.
 */
package com.lge.graphy.mobile.scene.lens.proc;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.lge.graphy.mobile.repository.Repository;
import com.lge.graphy.mobile.repository.data.FilterContent;
import com.lge.graphy.mobile.scene.lens.item.CategoryLensItemListsItem;
import com.lge.graphy.mobile.scene.lens.item.mapper.CategoryItemMapper;
import com.lge.graphy.mobile.scene.lens.presenter.LensPresentationModel;

import java.util.List;

import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCase;
import lombok.Data;

/**
 * 1.Filter List를 Object List로 변환
 * 2.category로 categorization
 * 3.Model 에 set
 */
@Data
public class LoadLensContentsUsecase extends UseCase<LoadLensContentsUsecase.RequestValues, LoadLensContentsUsecase.ResponseValue> {

    private final Context context;
    private final Repository repository;
    private final LensPresentationModel model;
    /**
     * One mapper is created per usecase instance and reused on every execution.
     */
    private final CategoryItemMapper categoryItemMapper = new CategoryItemMapper();

    public static final class RequestValues implements UseCase.RequestValues {

    }

    public static final class ResponseValue implements UseCase.ResponseValue {

    }

    public LoadLensContentsUsecase(Context context, @NonNull Repository repository,
                                   @NonNull LensPresentationModel model) {
        this.context = Preconditions.checkNotNull(context, "context cannot be null!");
        this.repository = Preconditions.checkNotNull(repository, "repository cannot be null!");
        this.model = Preconditions.checkNotNull(model, "model cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        // Only null counts as failure; an empty list takes the success path and yields empty
        // category lists.
        List<FilterContent> filterContentList = getRepository().readFilterContent();

        if (filterContentList != null) {
            getModel().setLensContentList(filterContentList);
            // The mapper reads the list back from the model just set, so after a success the flat
            // list and the grouping describe the same data.
            CategoryLensItemListsItem categoryLensItemListsItem = getCategoryItemMapper().transform(getContext(), getModel().getLensContentList());
            getModel().setCategoryLensItemListsItem(categoryLensItemListsItem);
            getUseCaseCallback().onSuccess(new ResponseValue());
        } else {
            getUseCaseCallback().onError();
        }
    }
}
