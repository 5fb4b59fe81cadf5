/*
 * Prepares word and contrast data for a spelling view. buildSpellText turns word JSON and an
 * optional tip into page JSON, and showSpellTip tells the view whether the tip has contrast keys.
 * showSpellHint parses the contrast lists per key, and onSpellError picks letters to show as
 * hints.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.CompareInfo;
import com.alvodex.stu.model.LearnWordPage;
import com.alvodex.stu.model.SingleWordInfo;
import com.alvodex.stu.model.WordContrastList;

import app.content.model.Sentence;
import app.content.model.WordContrast;
import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.presenter.SpellCallback;
import app.ui.contract.WordContrastView;
import app.util.Logger;
import app.util.RandomUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WordComparePresenter extends BasePresenter implements SpellCallback {

	public WordContrastView view;
	public String[] contrastKeys;

	public WordComparePresenter(WordContrastView view){
		this.view = view;
	}

	@Override
	public String buildSpellText(String word,String tip) {
		SingleWordInfo singleWordInfo = GsonU.convert(word,SingleWordInfo.class);
		// An unparseable word still yields an empty SingleWordInfo, so word JSON can still be
		// produced.
		if (singleWordInfo == null) singleWordInfo = new SingleWordInfo() ;
		singleWordInfo.setComplex(true);
		singleWordInfo.setCourseViewDisplayMode(0);

		if(StringUtils.isNotEmpty(tip)){
			try {
				JSONObject object = new JSONObject(tip);
				if(object.has("contrastInfoKey")){
					CompareInfo compareInfo = GsonU.convert(tip,CompareInfo.class);
					compareInfo.setComplex(true);
					// Only a tip with a non-empty contrastInfoKey array produces combined
					// LearnWordPage JSON. Otherwise, or when the tip is not valid JSON, the plain
					// word JSON below is returned.
					if(compareInfo.getContrastInfoKey().length>0){
						LearnWordPage learnWordPage = new LearnWordPage();
						learnWordPage.setSingleWordInfo(singleWordInfo);
						learnWordPage.setCompareInfo(compareInfo);
						learnWordPage.setCourseViewDisplayMode(0);
						learnWordPage.setSubtype(compareInfo.getSubtype());
						learnWordPage.setType(compareInfo.getType());
						learnWordPage.setType_string("complex");
						learnWordPage.setWord(compareInfo.getWord());
						// This early return skips the log line below.
						return GsonU.string(learnWordPage);
					}

				}
			} catch (JSONException e) {
				CrashReporter.reportException(e);
			}
		}

		String jsonStr = GsonU.string(singleWordInfo);

		Logger.logInfo("单词页面数据："+ jsonStr);

		return jsonStr;
	}

	@Override
	public void showSpell(String word,String voice) {
		Sentence sentence = new Sentence();
		sentence.setSentence(word);
		sentence.setSentenceVoice(voice);
		view.showContrastCallback(sentence);
	}


	@Override
	public void onSpellError(String word) {
		String texts[] = null;
		int wordLength = word.length();
		// Long single words get the first letter plus two sampled letters, in word order.
		if (!word.contains("·") && !word.contains(" ") && wordLength > 5){
			texts = new String[3];
			int[] temp = RandomUtil.sampleStringIndices(2,word,2);
			texts[0] = word.substring(0,1);
			// Each sampled index i is read as the letter at position i-1, ordered so texts[1]
			// comes before texts[2]; for "elephant" with indices 6 and 3, texts becomes "e", "e",
			// "a". If either index is 0 or both are equal, texts[1] and texts[2] stay null.
			if(temp[0]>temp[1]&&temp[0]!=0&&temp[1]!=0){
				texts[2] = word.substring(temp[0]-1,temp[0]);
				texts[1] = word.substring(temp[1]-1,temp[1]);
			}else if (temp[0]<temp[1]&&temp[0]!=0&&temp[1]!=0){
				texts[1] = word.substring(temp[0]-1,temp[0]);
				texts[2] = word.substring(temp[1]-1,temp[1]);
			}
		}

		view.showWords(texts);
	}

	@Override
	public void showSpellTip(String tip) {
		if(StringUtils.isEmpty(tip)){
			this.view.showContrastStatus(false,null);
		}else{
			try {
				JSONObject object = new JSONObject(tip);
				if(object.has("contrastInfoKey")) {
					WordContrast wordContrast = GsonU.convert(tip, WordContrast.class);
					String[] keys = wordContrast.getContrastInfoKey();
					// A present but empty key array counts as no contrast. A tip that is not valid
					// JSON is reported, and the view is not updated.
					if (keys.length == 0)
						this.view.showContrastStatus(false, null);
					else
						this.view.showContrastStatus(true, tip);
				}else{
					this.view.showContrastStatus(false,null);
				}
			} catch (JSONException e) {
				CrashReporter.reportException(e);
			}
		}
	}

	@Override
	public void showSpellHint(String hint) {
		Map<String, WordContrastList> hints = new HashMap<>();
		WordContrast wordContrast = GsonU.convert(hint,WordContrast.class);

		try {
			// If hint is not valid JSON, contrastKeys keeps the previous call's value and is still
			// sent to the view with an empty map.
			JSONObject object = new JSONObject(hint);

			contrastKeys= wordContrast.getContrastInfoKey();
			JSONObject contrastInfo = object.getJSONObject("contrastInfo");
			for (int i = 0;i<contrastKeys.length;i++) {

				WordContrastList data = GsonU.getBeanByKey(contrastInfo.toString(),contrastKeys[i],WordContrastList.class);
				// Keys whose list is missing or unparseable are left out, so the map may hold
				// fewer entries than contrastKeys.
				if(data!=null)
					hints.put(contrastKeys[i],data);

			}
		} catch (JSONException e) {
			CrashReporter.reportException(e);
		}

		view.showContrastList(hints,contrastKeys);

	}
}
