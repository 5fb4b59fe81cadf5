/*
 * Holds one answered question record as plain data: student and teacher identities, times and
 * picture paths, course details, up to two answer videos and a list of medal records. Each field
 * of the outer class is public and also has a pass-through getter and setter, so reading or
 * writing either way has the same effect. Only the nested VideoBean does work on read: it rewrites
 * its own stored path, turning a relative path into an absolute one by prefixing its own baseUrl.
 * The whole object graph is Serializable, so for Java serialization to succeed every nested type
 * held here must be Serializable as well.
 */
package com.alvodex.stu.model;

import org.apache.commons.lang3.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CommentMedalBean implements Serializable {

	public int id;
	public String studentName;
	public String questionName;
	public String teacherName;
	public String courseType;
	public String cover;
	public String courseId;
	public String courseDifficulty;
	public String courseName;
	public String knowledge;
	public String assignTeacherTime;
	public long studentId;
	public String studentPicturePath;
	public String studentAskTime;
	public String askVoicePath;
	public long teacherId;
	public int teacherStatus;
	public String teacherPicturePath;
	public String teacherAnswerTime;
	public int voiceTime;
	public int zan;
	/**
	 * video1 and video2 are independent slots with no initializer, so either may be null, and
	 * nothing in this class fills or orders them.
	 */
	public VideoBean video1;
	public VideoBean video2;
	public List<MedalBean.MedalsRecord> medalsRecord;
	/**
	 * This baseUrl is a separate field from VideoBean.baseUrl, and changing it does not affect how
	 * video paths are prefixed, because getVideoPath reads the nested instance's own field.
	 */
	public String baseUrl = "http://avatars.example/";

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}

	public String getQuestionName() {
		return questionName;
	}

	public void setQuestionName(String questionName) {
		this.questionName = questionName;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseDifficulty() {
		return courseDifficulty;
	}

	public void setCourseDifficulty(String courseDifficulty) {
		this.courseDifficulty = courseDifficulty;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getKnowledge() {
		return knowledge;
	}

	public void setKnowledge(String knowledge) {
		this.knowledge = knowledge;
	}

	public String getAssignTeacherTime() {
		return assignTeacherTime;
	}

	public void setAssignTeacherTime(String assignTeacherTime) {
		this.assignTeacherTime = assignTeacherTime;
	}

	public long getStudentId() {
		return studentId;
	}

	public void setStudentId(long studentId) {
		this.studentId = studentId;
	}

	public String getStudentPicturePath() {
		return studentPicturePath;
	}

	public void setStudentPicturePath(String studentPicturePath) {
		this.studentPicturePath = studentPicturePath;
	}

	public String getStudentAskTime() {
		return studentAskTime;
	}

	public void setStudentAskTime(String studentAskTime) {
		this.studentAskTime = studentAskTime;
	}

	public String getAskVoicePath() {
		return askVoicePath;
	}

	public void setAskVoicePath(String askVoicePath) {
		this.askVoicePath = askVoicePath;
	}

	public long getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(long teacherId) {
		this.teacherId = teacherId;
	}

	public String getTeacherPicturePath() {
		return teacherPicturePath;
	}

	public void setTeacherPicturePath(String teacherPicturePath) {
		this.teacherPicturePath = teacherPicturePath;
	}

	public String getTeacherAnswerTime() {
		return teacherAnswerTime;
	}

	public void setTeacherAnswerTime(String teacherAnswerTime) {
		this.teacherAnswerTime = teacherAnswerTime;
	}

	public int getVoiceTime() {
		return voiceTime;
	}

	public void setVoiceTime(int voiceTime) {
		this.voiceTime = voiceTime;
	}

	public int getZan() {
		return zan;
	}

	public void setZan(int zan) {
		this.zan = zan;
	}

	public int getTeacherStatus() {
		return teacherStatus;
	}

	public void setTeacherStatus(int teacherStatus) {
		this.teacherStatus = teacherStatus;
	}

	public VideoBean getVideo1() {
		return video1;
	}

	public void setVideo1(VideoBean video1) {
		this.video1 = video1;
	}

	public VideoBean getVideo2() {
		return video2;
	}

	public void setVideo2(VideoBean video2) {
		this.video2 = video2;
	}

	public List<MedalBean.MedalsRecord> getMedalsRecord() {
		return medalsRecord;
	}

	public void setMedalsRecord(List<MedalBean.MedalsRecord> medalsRecord) {
		this.medalsRecord = medalsRecord;
	}

	/**
	 * Answer video entry whose duration and size are plain ints stored as given; only the path is
	 * processed on read.
	 */
	public static class VideoBean implements Serializable {

		public String videoPath;
		public int answerVideoTime;
		public int answerVideoSize;
		/**
		 * Per-instance prefix used by getVideoPath. Because it is an ordinary field, it can be
		 * replaced for each video, and it is serialized along with the path.
		 */
		public String baseUrl = "http://avatars.example/";

		public String getVideoPath() {
			// relative paths are prefixed with the base URL
			if (StringUtils.isNotEmpty(videoPath) && !videoPath.contains("http")){
				videoPath = baseUrl + videoPath;
			}
			return videoPath;
		}

		/**
		 * Stores the raw value without prefixing; the next getVideoPath call adds the prefix if
		 * needed. Code that reads the public videoPath field directly sees the raw value until a
		 * getter call has rewritten it.
		 */
		public void setVideoPath(String videoPath) {
			this.videoPath = videoPath;
		}

		public int getAnswerVideoTime() {
			return answerVideoTime;
		}

		public void setAnswerVideoTime(int answerVideoTime) {
			this.answerVideoTime = answerVideoTime;
		}

		public int getAnswerVideoSize() {
			return answerVideoSize;
		}

		public void setAnswerVideoSize(int answerVideoSize) {
			this.answerVideoSize = answerVideoSize;
		}
	}

}
