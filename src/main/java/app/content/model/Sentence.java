package app.content.model;

public class Sentence {
    private String sentenceVoice;
    private String sentence;

    public String getSentenceVoice() {
        return sentenceVoice;
    }

    public void setSentenceVoice(String sentenceVoice) {
        this.sentenceVoice = sentenceVoice;
    }

    public String getSentence() {
        return sentence;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
