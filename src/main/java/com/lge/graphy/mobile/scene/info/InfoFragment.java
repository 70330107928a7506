/*
 * Shows the info screen: a user guide section and a license section that expand and collapse like
 * an accordion, the app version, and a close button. When the view is created it asks the
 * presenter for the license text, which comes back through showLicense. It then applies margins
 * for the current orientation and aligns the guide text by system language. Opening one section
 * collapses the other, and each header image's selected state records whether its section is open.
 * The hosting activity also calls showOrientationUI after configuration changes.
 */
package com.lge.graphy.mobile.scene.info;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lge.graphy.mobile.R;
import com.lge.graphy.mobile.scene.info.presenter.InfoContract;
import com.lge.graphy.mobile.util.Utility;

import lib.amoeba.bootstrap.library.app.ui.view.BaseFragment;

public class InfoFragment extends BaseFragment<InfoContract.Presenter> implements InfoContract.View {
    // Constant
    private static final String SYSTEM_LANGUAGE_JAPAN = "ja";

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    /**
     * Margins in dp, converted to pixels only when applied. Landscape values are used when the
     * configuration reports landscape and portrait values when it reports portrait.
     */
    private static final int BUTTON_CLOSE_MARGIN_DP_TOP_LANDSCAPE = 24;
    private static final int BUTTON_CLOSE_MARGIN_DP_TOP_PORTRAIT = 13;
    private static final int BUTTON_CLOSE_MARGIN_DP_RIGHT_LANDSCAPE = 10;
    private static final int BUTTON_CLOSE_MARGIN_DP_RIGHT_PORTRAIT = 15;
    private static final int CONTENTS_MARGIN_DP_RIGHT_LANDSCAPE = 101;
    private static final int CONTENTS_MARGIN_DP_RIGHT_PORTRAIT = 19;
    private static final int CONTENTS_SCOLL_WIDTH_DP = 4;

    // View
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.imgUserGuide)
    ImageView imgUserGuide;
    @BindView(R.id.llayoutUserGuideContents)
    LinearLayout llayoutUserGuideContents;
    @BindView(R.id.txtStepSubContents)
    TextView txtStepSubContents;
    @BindView(R.id.imgLicense)
    ImageView imgLicense;
    @BindView(R.id.txvLicense)
    TextView txvLicense;
    @BindView(R.id.llayoutLicenseContents)
    LinearLayout llayoutLicenseContents;
    @BindView(R.id.viewTopLine)
    View viewTopLine;
    @BindView(R.id.svInfoMenu)
    ScrollView svInfoMenu;
    @BindView(R.id.txvVersion)
    TextView txvVersion;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frag_lnfo;
    }

    @OnClick(R.id.btnClose)
    void btnFloatingBackClicked() {
        getActivity().finish();
    }

    @OnClick(R.id.llayoutUserGuide)
    void llayoutUserGuideClicked() {
        // The header image's selected state is the open flag. A tap on an open section collapses
        // it; otherwise the tap opens this section and collapses the license section.
        if (imgUserGuide.isSelected()) {
            closeUserGuide();
        } else {
            imgUserGuide.setSelected(true);
            llayoutUserGuideContents.setVisibility(View.VISIBLE);

            closeLicense();
        }
    }

    @OnClick(R.id.llayoutLicense)
    void llayoutLisenseClicked() {
        if (imgLicense.isSelected()) {
            closeLicense();
        } else {
            imgLicense.setSelected(true);
            llayoutLicenseContents.setVisibility(View.VISIBLE);
            closeUserGuide();
            // Jumps the menu to a fixed offset of 42 dp, converted to pixels, after the guide
            // section has been collapsed.
            svInfoMenu.scrollTo(0, (int)Utility.convertDpToPixel(42.0F, getContext()));
        }
    }

    @Override
    public void showLicense(String strLicense) {
        txvLicense.setText(strLicense);
        // Size is given in dip units, so the 6 scales with screen density but not with the user's
        // font-scale setting.
        txvLicense.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 6);
    }

    @Override
    public void showOrientationUI() {
        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams)btnClose.getLayoutParams();
        ConstraintLayout.LayoutParams paramTopLine = (ConstraintLayout.LayoutParams)viewTopLine.getLayoutParams();
        ConstraintLayout.LayoutParams paramInfoMenu = (ConstraintLayout.LayoutParams)svInfoMenu.getLayoutParams();
        // Only landscape and portrait are handled; any other orientation value leaves every margin
        // as it was. The top line's right margin uses literal dp values (105 in landscape, 23 in
        // portrait).
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            param.topMargin = getMarginPixelValue(BUTTON_CLOSE_MARGIN_DP_TOP_LANDSCAPE);
            param.rightMargin = getMarginPixelValue(BUTTON_CLOSE_MARGIN_DP_RIGHT_LANDSCAPE);
            paramTopLine.rightMargin = (int)Utility.convertDpToPixel(105.0F, getContext());
            paramInfoMenu.rightMargin = (int)Utility.convertDpToPixel(CONTENTS_MARGIN_DP_RIGHT_LANDSCAPE, getContext());
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            param.topMargin = getMarginPixelValue(BUTTON_CLOSE_MARGIN_DP_TOP_PORTRAIT);
            param.rightMargin = getMarginPixelValue(BUTTON_CLOSE_MARGIN_DP_RIGHT_PORTRAIT);
            paramTopLine.rightMargin = (int)Utility.convertDpToPixel(23.0F, getContext());
            paramInfoMenu.rightMargin = (int)Utility.convertDpToPixel(CONTENTS_MARGIN_DP_RIGHT_PORTRAIT, getContext());
        }
    }

    private void initView() {
        // The presenter must already be attached by the hosting activity. loadLicense answers
        // synchronously through showLicense, so the license text is set before the margins and
        // version are applied.
        getPresenter().loadLicense();
        showOrientationUI();

        // User Guide
        if (SYSTEM_LANGUAGE_JAPAN.equals(Utility.getSystemLanguageCode(getContext()))) {
            txtStepSubContents.setGravity(Gravity.CENTER);
        } else {
            txtStepSubContents.setGravity(Gravity.CENTER_VERTICAL);
        }

        // Version
        txvVersion.setText(Utility.getAppVersion(getContext()));
    }

    /**
     * The cast truncates toward zero, so a converted value of 19.5 px becomes 19.
     */
    private int getMarginPixelValue(int nMarginDp) {
        return (int)Utility.convertDpToPixel(nMarginDp, getContext());
    }

    /**
     * Both collapse helpers clear the open flag and use GONE, so a hidden section takes no layout
     * space.
     */
    private void closeUserGuide() {
        imgUserGuide.setSelected(false);
        llayoutUserGuideContents.setVisibility(View.GONE);
    }

    private void closeLicense() {
        imgLicense.setSelected(false);
        llayoutLicenseContents.setVisibility(View.GONE);
    }
}
