package app.model;

public class ChatUser {
}
