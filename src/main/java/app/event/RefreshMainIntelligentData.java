package app.event;

public class RefreshMainIntelligentData {
}
