package app.util;

import java.util.ArrayList;
import java.util.List;

public class DiffUtils {

    public enum DiffOp { EQUAL, INSERT, DELETE }

    public static class Diff {
        public DiffOp op;
        public String text;

        public Diff(DiffOp op, String text) {
            this.op = op;
            this.text = text;
        }
    }

    public List<Diff> diff(String a, String b) {
        int n = a.length(), m = b.length();
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                lcs[i][j] = a.charAt(i) == b.charAt(j) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        List<Diff> diffs = new ArrayList<>();
        int i = 0, j = 0;
        while (i < n || j < m) {
            if (i < n && j < m && a.charAt(i) == b.charAt(j)) {
                add(diffs, DiffOp.EQUAL, a.charAt(i++));
                j++;
            } else if (j < m && (i == n || lcs[i][j + 1] >= lcs[i + 1][j])) {
                add(diffs, DiffOp.INSERT, b.charAt(j++));
            } else {
                add(diffs, DiffOp.DELETE, a.charAt(i++));
            }
        }
        return diffs;
    }

    public void add(List<Diff> diffs, DiffOp op, char c) {
        Diff last = diffs.isEmpty() ? null : diffs.get(diffs.size() - 1);
        if (last != null && last.op == op) {
            last.text += c;
        } else {
            diffs.add(new Diff(op, String.valueOf(c)));
        }
    }
}
