/*
 * Shows a raw HTML resource in a WebView, with a title line on tablets only. newInstance stores
 * the resource id and title in the arguments, and onCreate copies them into fields. onCreateView
 * binds the views, reads the tablet flag, shows or hides the title, restores the saved scroll
 * offset and loads the page. The vertical scroll position is saved with the instance state and
 * applied again once the page reports full progress.
 */
package com.quamelia.coreapp.appmodules.settings.about;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;

import java.io.IOException;
import java.io.InputStream;

public class AboutFragment extends BaseSupportFragment {

    /**
     * Keys of the arguments bundle written by newInstance and read in onCreate.
     */
    public static final String CONTENT = "CONTENT";
    public static final String TITLE = "TITLE";
    private static final String SCROLL_STATE = "SCROLL_STATE";
    @BindView(R.id.web_view_container)
    LinearLayout mContainer;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.title_text_view)
    TextView mTxtViewTitle;

    /**
     * Raw resource id of the HTML page opened in loadHtml.
     */
    private int mContent;
    /**
     * Vertical scroll offset in pixels to apply after loading; 0 is the top of the page.
     */
    private int mWebViewScrollState = 0;
    private String mTitle;

    public static AboutFragment newInstance(int content, String title) {

        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        args.putInt(CONTENT, content);
        args.putString(TITLE, title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps mContent, mTitle and mWebViewScrollState across
        // configuration changes while onCreateView runs again.
        setRetainInstance(true);

        if (getArguments() != null) {
            mContent = getArguments().getInt(CONTENT);
            mTitle = getArguments().getString(TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_about, container, false);
        ButterKnife.bind(this, view);

        mIsTablet = getResources().getBoolean(R.bool.is_tablet);

        loadTitle();
        // restoreState runs before loadHtml so the offset is in the field before the page can
        // finish loading; for a saved offset of 480, the WebChromeClient calls setScrollY(480) at
        // 100 percent progress.
        restoreState(savedInstanceState);
        loadHtml();

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(SCROLL_STATE, mWebView.getScrollY());
    }

    @Override
    protected void configureViews() {
    }

    @Override
    protected void setActivityGraph() {
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // With no saved bundle the field keeps its current value, 0 on a new instance.
            mWebViewScrollState = savedInstanceState.getInt(SCROLL_STATE, 0);
        }
    }

    private void loadTitle() {
        if (mIsTablet) {
            mTxtViewTitle.setVisibility(View.VISIBLE);
            mTxtViewTitle.setText(mTitle);
        } else {
            mTxtViewTitle.setVisibility(View.GONE);
        }
    }

    private void loadHtml() {
        String html = "";
        try {
            Resources res = getResources();
            InputStream in_s = res.openRawResource(mContent);

            // The buffer is sized from available() and filled by a single read call; the bytes are
            // decoded with the platform default charset.
            byte[] b = new byte[in_s.available()];
            in_s.read(b);
            html = new String(b);
            in_s.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The offset is applied once, at 100 percent, not on each progress step.
                if (newProgress == 100) {
                    view.setScrollY(mWebViewScrollState);
                }
            }
        });
        mWebView.loadData(html, "text/html", "utf-8");
        setWebViewBackground();
    }

    private void setWebViewBackground() {
        // Tablets use the settings right-pane color and phones the app background, applied alike
        // to the container and the WebView.
        if (mIsTablet) {
            mContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.settings_activity_right_content_background_color, null));
            mWebView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.settings_activity_right_content_background_color, null));
        } else {
            mContainer.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.app_background, null));
            mWebView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.app_background, null));
        }
    }
}
