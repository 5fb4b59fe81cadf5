/*
 * Turns the text fields of a learning media item into view content at the start and end of
 * playback. Each field has a new_ variant that wins when non-empty: new_tree over tree, and
 * new_text over text. onMediaStart shows tags taken from the tree split on "//", else from the
 * trimmed texts list, else from the single text. onMediaEnd builds a table whose rows come from
 * formatted tree segments split into lines, else one row per text, else one normalized text row.
 * It passes those rows together with indices parsed from the raw text.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.BaseLearnMedia;

import app.core.speech.BasePresenter;
import app.presenter.MediaListCallback;
import app.ui.contract.TableView;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

public class MediaTextSplitter extends BasePresenter implements MediaListCallback, app.contract.interact.DetailArticleSentenceOneBrivoVioContact.DetailArticleSentenceOnePresenter, app.contract.interact.DetailSentenceListBrivoVioContact.DetailSentenceListPresenter {
    public TableView view;

    public MediaTextSplitter(TableView view) {
        this.view = view;
    }

    /**
     * Returns new_text if it is non-empty, else text if it is non-empty, else null.
     */
    private String getMediaText(BaseLearnMedia media) {
        if (StringUtils.isNotEmpty(media.getNew_text())) {
            return media.getNew_text();
        }
        if (StringUtils.isNotEmpty(media.getText())) {
            return media.getText();
        }
        return null;
    }

    private List<String> getMediaTexts(BaseLearnMedia media) {
        return media.getTexts();
    }

    /**
     * Same preference as getMediaText, applied to the tree fields: new_tree, then tree, else null.
     */
    private String getMediaTree(BaseLearnMedia media) {
        if (StringUtils.isNotEmpty(media.getNew_tree())) {
            return media.getNew_tree();
        }
        if (StringUtils.isNotEmpty(media.getTree())) {
            return media.getTree();
        }
        return null;
    }

    /**
     * Splits like splitTextSegments, but each non-empty segment is trimmed, double slashes are
     * stripped, and the result is normalized and formatted; e.g. "a // b" yields the formatted
     * forms of "a" and "b".
     */
    private List<String> splitTreeSegments(String text) {
        List<String> list = new ArrayList<>();
        String[] treeSegments;
        // Text with no "//" becomes a single segment, so the loop below treats both cases alike.
        if (StringUtils.indexOf(text, "//") != -1) {
            treeSegments = text.split("//");
        } else {
            treeSegments = new String[]{text};
        }
        for (String seg : treeSegments) {
            // Empty pieces are skipped, such as the "" that String.split leaves before a leading
            // "//".
            if (StringUtils.isNotEmpty(seg)) {
                list.add(TextFormatter.format(TextFormatter.normalize(CourseHelper.stripDoubleSlash(seg.trim()))));
            }
        }
        return list;
    }

    private List<String> splitTextSegments(String text) {
        List<String> list = new ArrayList<>();
        String[] textSegments;
        if (StringUtils.indexOf(text, "//") != -1) {
            textSegments = text.split("//");
        } else {
            textSegments = new String[]{text};
        }
        for (String seg : textSegments) {
            if (StringUtils.isNotEmpty(seg)) {
                list.add(seg.trim());
            }
        }
        return list;
    }

    @Override
    public void onMediaStart(BaseLearnMedia media) {
        List<String> list = new ArrayList<>();
        // Tree segments are only trimmed for the tags, not formatted as they are for the table in
        // onMediaEnd.
        String tree = getMediaTree(media);
        if (StringUtils.isNotEmpty(tree)) {
            list.clear();
            list.addAll(splitTextSegments(tree));
        } else {
            List<String> mediaTexts = getMediaTexts(media);
            list.clear();
            if (ListU.notEmpty(mediaTexts)) {
                for (String text : mediaTexts) {
                    if (StringUtils.isNotEmpty(text)) {
                        list.add(text.trim());
                    }
                }
            } else {
                // The single-text fallback is added as is, without trimming.
                String text = getMediaText(media);
                if (StringUtils.isNotEmpty(text)) {
                    list.add(text);
                }
            }
        }
        // source prefers new_tree, tree, new_text, then text; when the tags come from the texts
        // list, source still falls through to the text fields.
        String source = StringUtils.isNotEmpty(media.getNew_tree()) ? media.getNew_tree() : StringUtils.isNotEmpty(media.getTree()) ? media.getTree() : StringUtils.isNotEmpty(media.getNew_text()) ? media.getNew_text() : media.getText();
        // Nothing is shown when no non-empty segment was found.
        if (ListU.notEmpty(list)) {
            view.showTags(list, source);
        }
    }

    @Override
    public void onMediaEnd(BaseLearnMedia media) {
        List<List<String>> textsList = new ArrayList<>();
        List<String> mediaTexts;
        List<String> list;
        String text;
        String rawText = getMediaTree(media);
        if (StringUtils.isNotEmpty(rawText)) {
            Logger.logInfo("tree");
            mediaTexts = splitTreeSegments(rawText);
            if (ListU.notEmpty(mediaTexts)) {
                for (String mediaText : mediaTexts) {
                    list = new ArrayList<>();
                    if (StringUtils.isNotEmpty(mediaText)) {
                        // Each tree segment becomes one row whose cells are its non-empty lines,
                        // trimmed and given a trailing space; e.g. "a\nb" gives ["a ", "b "].
                        String[] lines = mediaText.split("\n");
                        for (String line : lines) {
                            if (StringUtils.isNotEmpty(line)) {
                                list.add(line.trim() + " ");
                            }
                        }
                        textsList.add(list);
                    }
                }
            }
        } else {
            mediaTexts = getMediaTexts(media);
            // rawText now holds the text field or null, and that is what parseIndexedTexts
            // receives in this branch, even when the rows come from the texts list.
            rawText = getMediaText(media);
            if (ListU.notEmpty(mediaTexts)) {
                Logger.logInfo("texts");
                for (String mediaText : mediaTexts) {
                    list = new ArrayList<>();
                    if (StringUtils.isNotEmpty(mediaText)) {
                        // Each non-empty text becomes its own one-cell row, with the same trailing
                        // space the tree cells get.
                        list.add(mediaText.trim() + " ");
                        textsList.add(list);
                    }
                }
            } else {
                // Without a texts list, the whole normalized text becomes a one-cell row with no
                // trailing space.
                text = TextFormatter.normalize(rawText);
                if (StringUtils.isNotEmpty(text)) {
                    list = new ArrayList<>();
                    list.add(text);
                    textsList.add(list);
                }
            }
        }
        // The table is shown only if at least one row was built.
        if (ListU.notEmpty(textsList)) {
            view.showTable(textsList, CourseHelper.parseIndexedTexts(rawText));
        }
    }
}
