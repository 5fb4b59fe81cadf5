package edu.learning.app.event;

public class VoiceScoredEvent {
}
