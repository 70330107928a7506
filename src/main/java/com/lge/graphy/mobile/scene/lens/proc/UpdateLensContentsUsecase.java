/*
 * Loads the filter contents, maps them into a list of FilterContent and stores that list in the
 * repository, then reports the outcome through the use case callback. The constructor rejects null
 * dependencies up front, so executeUseCase can use them without checks. The request and response
 * types carry no data: the call is only a trigger, and success is told by which callback fires.
 */
package com.lge.graphy.mobile.scene.lens.proc;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.lge.graphy.mobile.repository.Repository;
import com.lge.graphy.mobile.repository.data.FilterContent;
import com.lge.graphy.mobile.repository.data.mapper.FilterContentMapper;
import com.lge.graphy.mobile.repository.remote.entity.ContentAppDataEntity;
import com.lge.graphy.mobile.scene.lens.presenter.LensPresentationModel;
import com.lge.graphy.mobile.util.Utility;

import java.util.ArrayList;

import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCase;
import lombok.Data;

@Data
public class UpdateLensContentsUsecase extends UseCase<UpdateLensContentsUsecase.RequestValues, UpdateLensContentsUsecase.ResponseValue> {
    private final Context context;
    private final Repository repository;
    private final LensPresentationModel model;

    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {
    }

    public UpdateLensContentsUsecase(final Context context, @NonNull final Repository repository, @NonNull final LensPresentationModel model) {
        this.context = Preconditions.checkNotNull(context, "context cannot be null!");
        this.repository = Preconditions.checkNotNull(repository, "repository cannot be null!");
        this.model = Preconditions.checkNotNull(model, "model cannot be null!");
    }

    @Override
    protected void executeUseCase(final RequestValues requestValues) {
        FilterContentMapper mapper = new FilterContentMapper();
        // The entity is used at once on the next line, so this call must return a non-null entity.
        ContentAppDataEntity entity = Utility.getPasingFilterContentsToJson(getContext());
        ArrayList<FilterContent> list = mapper.transform(getContext(), entity.getContentAppDataRowsEntity());
        // A null list is the only failure path, and nothing is written to the repository then. An
        // empty list still takes the success branch and is passed on to makeFilterContents.
        if (list == null) {
            getUseCaseCallback().onError();
        } else {
            getRepository().makeFilterContents(list);
            getUseCaseCallback().onSuccess(new UpdateLensContentsUsecase.ResponseValue());
        }
    }
}
