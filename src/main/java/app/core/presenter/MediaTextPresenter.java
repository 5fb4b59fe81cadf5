/*
 * Turns a learning media item's text into display lines for a sentence-reading view, built on the
 * speech evaluator proxy set up with the default voice engine. An item may carry a tree (blocks
 * split on "//"), a list of texts or a single text. The tree and the single text each have an
 * edited new_ variant that wins when it is non-empty. playMedia sends trimmed lines plus the raw
 * source string to showAnswer. stopMedia builds per-sentence chunk lists and sends them to
 * showSentences, together with indexed texts parsed from the source.
 */
package app.core.presenter;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.BaseLearnMedia;

import app.base.presenter.SpeechEvaluatorProxy;
import app.contract.interact.DetailArticleSentenceOneReadBrivoVioContact;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.TextFormatter;
import app.util.VoiceEngineHelper;

import java.util.ArrayList;
import java.util.List;

public class MediaTextPresenter extends SpeechEvaluatorProxy implements DetailArticleSentenceOneReadBrivoVioContact.DetailArticleSentenceOneReadPresenter {

    public DetailArticleSentenceOneReadBrivoVioContact.DetailArticleSentenceOneReadView view;

    public MediaTextPresenter(final DetailArticleSentenceOneReadBrivoVioContact.DetailArticleSentenceOneReadView view) {

        super(view, VoiceEngineHelper.getDefaultEngine());
        this.view = view;
    }

    /**
     * 优先返回修改后的文本，其次返回老的文本.
     */
    private String getMediaText(BaseLearnMedia media) {
        // Returns null, not an empty string, when both fields are empty, so callers check the
        // result with isNotEmpty.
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
     * Same precedence as getMediaText: a non-empty new_tree, then tree, else null.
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

    // Blocks of a tree are separated by "//"
    private List<String> splitTreeToNodes(String tree) {
        // Each non-empty block is trimmed and then passed through stripDoubleSlash, normalizeText
        // and toPlainText. Empty blocks, such as the one before a leading "//", are dropped, and
        // split also drops trailing empty pieces.
        List<String> nodes = new ArrayList<>();
        String blocks[];
        // A tree with no "//" is treated as a single block, so it still yields one node.
        if (StringUtils.indexOf(tree, "//") != -1) {
            blocks = tree.split("//");
        } else {
            blocks = new String[]{tree};
        }
        for (String block : blocks) {
            if (StringUtils.isNotEmpty(block)) {
                nodes.add(TextFormatter.toPlainText(TextFormatter.normalizeText(CourseHelper.stripDoubleSlash(block.trim()))));
            }
        }
        return nodes;
    }

    /**
     * Splits the same way as splitTreeToNodes but keeps each trimmed block unformatted; for
     * example, " Hi // there//" gives ["Hi", "there"].
     */
    private List<String> splitPlainToLines(String tree) {
        List<String> lines = new ArrayList<>();
        String blocks[];
        if (StringUtils.indexOf(tree, "//") != -1) {
            blocks = tree.split("//");
        } else {
            blocks = new String[]{tree};
        }
        for (String block : blocks) {
            if (StringUtils.isNotEmpty(block)) {
                lines.add(block.trim());
            }
        }
        return lines;
    }

    @Override
    public void playMedia(BaseLearnMedia media) {
        List<String> texts = new ArrayList<>();
        // A non-empty tree wins over the texts list, and the list wins over the single text. Only
        // the first source present is used, even if all of its entries turn out empty.
        String manyLine = getMediaTree(media);
        if (StringUtils.isNotEmpty(manyLine)) {
            texts.clear();
            texts.addAll(splitPlainToLines(manyLine));
        } else {
            List<String> mts = getMediaTexts(media);
            texts.clear();
            if (ListU.notEmpty(mts)) {
                for (String text : mts) {
                    if (StringUtils.isNotEmpty(text)) {
                        texts.add(text.trim());
                    }
                }
            } else {
                String text = getMediaText(media);
                if (StringUtils.isNotEmpty(text)) {
                    texts.add(text);
                }
            }
        }

        // The raw string given to the view follows the same order (new_tree, tree, new_text, text)
        // and is not split. It may be null or empty when the item has none.
        String number = StringUtils.isNotEmpty(media.getNew_tree()) ? media.getNew_tree() :
                StringUtils.isNotEmpty(media.getTree()) ? media.getTree() :
                        StringUtils.isNotEmpty(media.getNew_text()) ? media.getNew_text() :
                                media.getText();

        // Nothing is sent when no line survived, so the view is never handed an empty list.
        if (ListU.notEmpty(texts)) {
            view.showAnswer(texts, number);
        }
    }

    @Override
    public void stopMedia(BaseLearnMedia media) {
        // Each inner list is one sentence made of chunks, and every chunk except the single-text
        // fallback ends in a space.
        List<List<String>> sentences = new ArrayList<>();
        String text = getMediaTree(media);
        if (StringUtils.isNotEmpty(text)) {
            Logger.logInfo("tree");
            List<String> nodes = splitTreeToNodes(text);
            if (ListU.notEmpty(nodes)) {

                for (String node : nodes) {

                    List<String> words = new ArrayList<>();
                    if (StringUtils.isNotEmpty(node)) {
                        String wordsM[] = node.split("\n");
                        for (String word : wordsM) {
                            if (StringUtils.isNotEmpty(word)) {
                                words.add(word.trim() + " ");
                            }
                        }
                        sentences.add(words);
                    }
                }
            }
        } else {
            List<String> mts = getMediaTexts(media);
            // text keeps the single text even when the texts list is used, so parseIndexedTexts
            // below receives that text, not the list.
            text = getMediaText(media);
            if (ListU.notEmpty(mts)) {
                Logger.logInfo("texts");
                for (String mt : mts) {
                    List<String> words = new ArrayList<>();
                    if (StringUtils.isNotEmpty(mt)) {

                        // Each non-empty list entry becomes a one-chunk sentence.
                        words.add(mt.trim() + " ");
                        sentences.add(words);
                    }
                }
            } else {
                // The single-text fallback is normalized, but unlike the other branches it gets no
                // trailing space.
                String normalized = TextFormatter.normalizeText(text);
                if (StringUtils.isNotEmpty(normalized)) {
                    List<String> words = new ArrayList<>();
                    words.add(normalized);
                    sentences.add(words);
                }

            }
        }

        if (ListU.notEmpty(sentences)) {
            // In the tree branch text holds the tree; otherwise it holds the single text, which
            // may be null.
            view.showSentences(sentences, CourseHelper.parseIndexedTexts(text));
        }
    }

}
