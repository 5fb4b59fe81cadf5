/*
 * Builds course screens from files on local storage. loadCourseInfo reads a course's acceptation
 * file and hands the view a map of AcceptationWord objects keyed by md5. loadExercises reads one
 * exercise file, a JSON array of entries, and creates a fragment for each supported entry type. It
 * shuffles the fragments and passes them to the view with a mode label, inside the view's loading
 * dialog.
 */
package app.presenter2;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.AcceptationWord;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.ExercisesDictationFragment;
import com.alvodex.stu.ui.fragment.ExercisesFillBlanksBySelectWordFragment;
import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment;
import com.alvodex.stu.ui.fragment.ExercisesSelectImageByWordFragment;
import com.google.gson.JsonSyntaxException;

import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.presenter.CourseInfoView;
import app.ui.contract.AcceptationView;
import app.util.FilePaths;
import app.util.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CourseExercisePresenter extends BasePresenter implements CourseInfoView{

  public AcceptationView  view;
  /**
   * Set to each fragment as it is created, so after loadExercises it is the last one built from
   * the file, not necessarily the first one shown after shuffling.
   */
  public BaseCourseFragment currentFragment = null;


  public CourseExercisePresenter(AcceptationView _view ){
    this.view = _view;
  }

  @Override
  public void loadCourseInfo(CourseInfo courseInfo) {

    if(courseInfo==null)return;
    final Map<String,AcceptationWord> acceptationWordMap = new HashMap();
    String filePath =  FilePaths.getAcceptationInfoPath(courseInfo.getCourseID());
    if(!FileUtil.isExist(filePath)){
      return;
    }
    String fileContent = FileUtil.readDataFromFile(filePath);
    List<AcceptationWord> acceptationWords = null;
    try {
      acceptationWords= GsonU.convert(fileContent, new AcceptationWordListToken(this).getType());
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    // A failed parse leaves the list null. A null or empty list ends here without calling the
    // view, as do a null course and a missing file above.
    if(ListU.isEmpty(acceptationWords)) return;
    for(AcceptationWord word : acceptationWords) {
      // Words sharing an md5 collapse to one entry, and the later one in the file wins.
      acceptationWordMap.put(word.getMd5(),word);
    }
    view.showAcceptations(acceptationWordMap);
  }


  @Override
  public void loadExercises(String courseId, int exerciseId) {

    view.showLoadingDialog("");
    List<BaseCourseFragment> fragments = new ArrayList<>();
    String fileName= FilePaths.getExercisePath(courseId, exerciseId);
    // Holds the label of the last recognised entry, so a file mixing types 1 and 3 ends with the
    // type 3 label; it stays null when no entry matches.
    String mode = null;
    try{
      String content = FileUtil.readDataFromFile(fileName);
      if(StringUtils.isNotEmpty(content)) {
        JSONArray array = new JSONArray(content);
        for(int j = 0;j<array.length();j++){
          JSONObject json = array.getJSONObject(j);
          // Entries without "type", and types other than 1, 2, 3 and 6, are skipped.
          if(!json.has("type")) continue;
          int type = json.getInt("type");

          if(type == 1){
            currentFragment = ExercisesSelectImageByWordFragment.newInstance(json.toString(),false);
            fragments.add(currentFragment);
            mode = "词句练习";
          }else if(type ==2){
            currentFragment = ExercisesSelectImageBySoundFragment.newInstance(json.toString(),false);
            fragments.add(currentFragment);
            mode = "词句练习";
          }else if(type == 3){
            currentFragment = ExercisesFillBlanksBySelectWordFragment.newInstance(json.toString(),false);
            fragments.add(currentFragment);
            mode = "词义练习";
          }else if(type ==6) {
            currentFragment = ExercisesDictationFragment.newInstance(json.toString(),false);
            fragments.add(currentFragment);
            mode = "拼写练习";
          }
        }
      }

      // Shuffling randomises the order in which exercises appear. An empty file still reaches
      // here, and the view gets an empty list with a null mode.
      Collections.shuffle(fragments);
      view.showAcceptationList(fragments,mode);
    }catch (Exception e){
      CrashReporter.reportException(e);
      view.showAcceptationWord(e.getMessage());
    }
    // Runs after both the normal path and the caught path, so the loading dialog opened at the
    // start is closed either way.
    view.hideLoadingDialog();
  }
}
