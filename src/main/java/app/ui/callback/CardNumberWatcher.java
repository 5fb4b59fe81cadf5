/*
 * Reformats a bank card number field into groups of four characters separated by spaces and keeps
 * the cursor near where the user was typing. The three TextWatcher callbacks share state held on
 * ApplyRefundBankActivity. beforeTextChanged clears textBuffer and counts the old spaces.
 * onTextChanged appends the new text and decides whether to reformat by setting submitting.
 * afterTextChanged rebuilds the text only when that flag is set.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.alvodex.stu.ui.activity.ApplyRefundBankActivity;

public class CardNumberWatcher implements TextWatcher{

    public final ApplyRefundBankActivity activity;

    public CardNumberWatcher(ApplyRefundBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity.submitting) {
            // The cursor end is read before the text is rebuilt, so it can later be shifted by the
            // number of spaces added.
            activity.cityPosition = activity.edtCardNumber.getSelectionEnd();
            //去掉所有of空格
            for (int i = 0; i < activity.textBuffer.length(); ) {
                if (activity.textBuffer.charAt(i) == ' ') {
                    activity.textBuffer.deleteCharAt(i);
                } else {
                    i++;
                }
            }

            int addCount = 0;

            //增加空格
            for (int i = 0; i < activity.textBuffer.length(); i++) {
                // Spaces are inserted at positions 4, 9, 14 and 19 as the buffer grows. For
                // "1234567890", the insert at 4 gives "1234 567890", and the insert at 9 gives
                // "1234 5678 90" with addCount 2.
                if (i == 4 || i == 9 || i == 14 || i == 19) {
                    activity.textBuffer.insert(i, ' ');
                    addCount += 1;
                }
            }

            //根据输入框添加还是删除改变光标的位置
            if (addCount > activity.inputCount) {
                activity.cityPosition += (addCount - activity.inputCount);
            }

            activity.textChars = new char[activity.textBuffer.length()];

            //将StringBuffer中的内容复制到字符数组中
            activity.textBuffer.getChars(0, activity.textBuffer.length(),
                    activity.textChars, 0);
            // 将字符数组的内容显示在输入框上
            String str = activity.textBuffer.toString();

            // 该判断if...else...的作用是防止当输入光标处于字符串的头时，
            // 在输入其他数字则删除前面的空格时光标位置出错。
            if (activity.cityPosition > str.length()) {
                activity.cityPosition = str.length();
            } else if (activity.cityPosition < 0) {
                activity.cityPosition = 0;
            }

            activity.edtCardNumber.setText(str);
            Selection.setSelection(activity.edtCardNumber.getText(), activity.cityPosition);
            // Clearing the flag ends this reformat pass, and the next edit must set it again in
            // onTextChanged.
            activity.submitting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence initial, int start, int count, int after) {
            // This is the old length, compared with the new length in onTextChanged so that passes
            // where the length did not change are skipped.
            activity.bankPosition = initial.length();
            if (activity.textBuffer.length() > 0) {
                activity.textBuffer.delete(0, activity.textBuffer.length());
            }
            activity.inputCount = 0;
            for (int j = 0; j < initial.length(); j++) {
                if (initial.charAt(j) == ' ') {
                    activity.inputCount += 1;
                }
            }
    }

    @Override
    public void onTextChanged(CharSequence newCharSequence, int start, int before, int count) {
        activity.provincePosition = newCharSequence.length();
        // 将新内容添加的字符串Buffer中
        activity.textBuffer.append(newCharSequence.toString());
        // 设置新内容不为空，并且匹配银行卡的规则时，才能进行重新定义格式
        if (activity.provincePosition != activity.bankPosition && activity.provincePosition > 3 && !activity.submitting) {
                activity.submitting = true;
        } else {
                activity.submitting = false;
        }
    }
}
