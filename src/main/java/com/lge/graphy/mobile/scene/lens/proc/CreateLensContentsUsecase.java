/*
 * Parses the bundled filter JSON into FilterContent objects, stores them in the repository on
 * first initialization, and reports the outcome to its callback. The context, repository and model
 * are required at construction; the model is held but not used in this step. Request and response
 * values are empty markers. Callers learn the result only from which callback fires and from the
 * BOOLEAN_INIT_DB preference that CreateLensContentsProc reads afterwards.
 */
package com.lge.graphy.mobile.scene.lens.proc;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.common.base.Preconditions;
import com.lge.graphy.mobile.config.PreferenceConfig;
import com.lge.graphy.mobile.repository.Repository;
import com.lge.graphy.mobile.repository.data.FilterContent;
import com.lge.graphy.mobile.repository.data.mapper.FilterContentMapper;
import com.lge.graphy.mobile.repository.remote.entity.ContentAppDataEntity;
import com.lge.graphy.mobile.scene.lens.presenter.LensPresentationModel;
import com.lge.graphy.mobile.util.Utility;

import java.util.ArrayList;

import lib.amoeba.bootstrap.library.app.ui.proc.usecase.UseCase;
import lib.amoeba.bootstrap.library.util.UtilPreference;
import lombok.Data;

/**
 * "DB데이터 정보" : Json 파일로부터 필터 정보를 생성하는 usecase
 */
@Data
public class CreateLensContentsUsecase extends UseCase<CreateLensContentsUsecase.RequestValues, CreateLensContentsUsecase.ResponseValue> {

    private static final String TAG = CreateLensContentsUsecase.class.getSimpleName();

    private final Context context;
    private final Repository repository;
    private final LensPresentationModel model;

    public CreateLensContentsUsecase(Context context, @NonNull Repository repository,
                                     @NonNull LensPresentationModel model) {
        // Preconditions.checkNotNull throws NullPointerException with the given message when an
        // argument is null, so the usecase never exists with a missing dependency.
        this.context = Preconditions.checkNotNull(context, "context cannot be null!");
        this.repository = Preconditions.checkNotNull(repository, "repository cannot be null!");
        this.model = Preconditions.checkNotNull(model, "model cannot be null!");
    }

    /**
     * Builds the FilterContent list from JSON. It is written to the repository only while
     * BOOLEAN_INIT_DB is unset, so a run with the flag set skips the write.
     */
    @Override
    protected void executeUseCase(final RequestValues requestValues) {

        /**
         * Filter data 생성
         * Json 파일로 부터  Filter data 생성
         * */
        FilterContentMapper filterContentMapper = new FilterContentMapper();
        ContentAppDataEntity entity = Utility.getPasingFilterContentsToJson(getContext());
        // The mapper works on the rows of the parsed entity; a null result from it is the only
        // case this method routes to onError.
        ArrayList<FilterContent> filterContents = filterContentMapper.transform(getContext(), entity.getContentAppDataRowsEntity());

        if (filterContents == null) {
            getUseCaseCallback().onError();
        } else {
            if(!UtilPreference.getInstance().getBoolean(getContext(), PreferenceConfig.BOOLEAN_INIT_DB)){
                getRepository().makeFilterContents(filterContents);
            }
            // Success is reported whether or not the repository write ran, so the proc relies on
            // the preference flag, not the callback, to choose what to show.
            getUseCaseCallback().onSuccess(new ResponseValue());
        }
    }

    public static final class RequestValues implements UseCase.RequestValues {
    }

    public static final class ResponseValue implements UseCase.ResponseValue {

    }
}
