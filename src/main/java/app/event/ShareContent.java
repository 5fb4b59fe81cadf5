/*
 * Holds a type string and three long values, rank, score and exceed, each zero until set and each
 * set independently.
 */
package app.event;

public class ShareContent {
    public String type;
    public long rank;
    public long score;
    public long exceed;

    public void setType(String type) {
        this.type = type;
    }

    public long getRank() {
        return rank;
    }

    public long getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    /**
     * Lists fields as type, score, rank, exceed rather than declaration order; type "w", score 90,
     * rank 3 and exceed 80 give ShareContent{type='w', score=90, rank=3, exceed=80}.
     */
    @Override
    public String toString() {
        return "ShareContent{" +
                "type='" + type + '\'' +
                ", score=" + score +
                ", rank=" + rank +
                ", exceed=" + exceed +
                '}';
    }

    public long getExceed() {
        return exceed;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setExceed(long exceed) {
        this.exceed = exceed;
    }
}
