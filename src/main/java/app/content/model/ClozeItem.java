package app.content.model;

public class ClozeItem {
}
