package br.com.velrerix.presentation.hymnal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import br.com.velrerix.models.hymnal.HymnalCopyright;
import br.com.velrerix.models.hymnal.HymnalGlossary;
import br.com.velrerix.models.hymnal.HymnalInfo;
import br.com.velrerix.xmission.R;

import androidx.core.text.HtmlCompat;

import org.apache.commons.lang.StringUtils;

import app.ui.theme.BaseFragment;

public class HymnalInfoBottomSheet extends BaseFragment {
    public HymnalInfo hymnalInfo;
    public TextView glossaryText;
    public Group glossaryGroup;
    public TextView copyrightText;
    public Group copyrightGroup;
    public TextView historyText;
    public Group historyGroup;
    public ImageView closeButton;

    /**
     * Stores the info under the same key that readArguments reads back, so the fragment can be
     * rebuilt from its arguments alone.
     */
    public static HymnalInfoBottomSheet newInstance(HymnalInfo hymnalInfo) {
        Bundle args = new Bundle();
        args.putSerializable("PARAM_HYMNAL_INFO", hymnalInfo);

        HymnalInfoBottomSheet fragment = new HymnalInfoBottomSheet();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read here rather than in onViewCreated, so hymnalInfo is already set for every later
        // lifecycle step that uses it.
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateLayout(inflater, container, savedInstanceState, R.layout.fragment_hymnal_info_bottom_sheet);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: setupListeners and the three fill methods all write to view fields that
        // bindViews assigns.
        bindViews(view);

        setupListeners();

        fillGlossary();
        fillCopyright();
        fillHistory();
    }

    /**
     * Looks up each view by id in the inflated layout; each cast assumes the layout declares that
     * view with the matching type.
     */
    public final void bindViews(View view) {
        this.glossaryText = (TextView) view.findViewById(R.id.hymnal_info_bottom_sheet_txt_glossary);
        this.glossaryGroup = (Group) view.findViewById(R.id.hymnal_info_bottom_sheet_group_glossary);
        this.copyrightText = (TextView) view.findViewById(R.id.hymnal_info_bottom_sheet_txt_copyright);
        this.copyrightGroup = (Group) view.findViewById(R.id.hymnal_info_bottom_sheet_group_copyright);
        this.historyText = (TextView) view.findViewById(R.id.hymnal_info_bottom_sheet_txt_history);
        this.historyGroup = (Group) view.findViewById(R.id.hymnal_info_bottom_sheet_group_history);
        this.closeButton = (ImageView) view.findViewById(R.id.hymnal_info_bottom_sheet_img_close);
    }

    public final void readArguments() {
        // Expects the entry stored by newInstance under this key.
        this.hymnalInfo = (HymnalInfo) getArguments().getSerializable("PARAM_HYMNAL_INFO");
    }

    public void closeSheet() {
        this.dismiss();
    }

    public final void setupListeners() {
        this.closeButton.setOnClickListener(v -> onCloseClick());
    }

    private void onCloseClick() {
        this.closeSheet();
    }

    public final void fillCopyright() {
        HymnalCopyright copyright = this.hymnalInfo.getCopyright();

        if (copyright != null) {
            StringBuilder copyrightText = new StringBuilder();
            // isNotBlank is false for null, empty and whitespace-only values, so those credits add
            // no line.
            if (StringUtils.isNotBlank(copyright.getLyrics())) {
                copyrightText.append("<b>").append(getString(R.string.hymnal_info_hint_copyright_lyrics)).append("</b>: ").append(copyright.getLyrics()).append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getMusic())) {
                copyrightText.append("<b>").append(getString(R.string.hymnal_info_hint_copyright_music)).append("</b>: ").append(copyright.getMusic()).append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getArrangement())) {
                copyrightText.append("<b>").append(getString(R.string.hymnal_info_hint_copyright_arrangement)).append("</b>: ").append(copyright.getArrangement()).append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getAdaptation())) {
                copyrightText.append("<b>").append(getString(R.string.hymnal_info_hint_copyright_adaptation)).append("</b>: ").append(copyright.getAdaptation()).append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getHarmonization())) {
                copyrightText.append("<b>").append(getString(R.string.hymnal_info_hint_copyright_harmonization)).append("</b>: ").append(copyright.getHarmonization()).append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getMetrification())) {
                copyrightText.append("<b>").append(getString(R.string.hymnal_info_hint_copyright_metrification)).append("</b>: ").append(copyright.getMetrification()).append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getTranscription())) {
                copyrightText.append("<b>").append(getString(R.string.hymnal_info_hint_copyright_transcription)).append("</b>: ").append(copyright.getTranscription()).append("<br>");
            }

            if (StringUtils.isNotBlank(copyright.getTranslation())) {
                copyrightText.append("<b>").append(getString(R.string.hymnal_info_hint_copyright_translation)).append("</b>: ").append(copyright.getTranslation()).append("<br>");
            }

            this.copyrightText.setText(HtmlCompat.fromHtml(copyrightText.toString(), 63));
        } else {
            this.copyrightGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the glossary group for a null or empty list. Otherwise each entry becomes a bold word
     * followed by its meaning on its own line, in list order.
     */
    public final void fillGlossary() {
        if (this.hymnalInfo.getGlossary() == null || this.hymnalInfo.getGlossary().isEmpty()) {
            this.glossaryGroup.setVisibility(View.GONE);
        } else {
            StringBuilder glossaryText = new StringBuilder();
            for (HymnalGlossary glossary : this.hymnalInfo.getGlossary()) {
                glossaryText.append("<b>").append(glossary.getWord()).append("</b>: ").append(glossary.getMeaning()).append("<br>");
            }

            this.glossaryText.setText(HtmlCompat.fromHtml(glossaryText.toString(), 63));
        }
    }

    public final void fillHistory() {
        // isBlank treats null, empty and whitespace-only history alike and hides the section in
        // all three cases.
        if (StringUtils.isBlank(this.hymnalInfo.getHistory())) {
            this.historyGroup.setVisibility(View.GONE);
        } else {
            // Set as plain text, so unlike the other two sections it is not parsed as HTML.
            this.historyText.setText(this.hymnalInfo.getHistory());
        }
    }
}
