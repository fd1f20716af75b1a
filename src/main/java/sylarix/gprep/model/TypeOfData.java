/*
 * Enumerates the kinds of data the app handles, such as tests, courses, documents, videos,
 * question lists, reports and schedules; the constants are plain markers with no fields or
 * behavior.
 */
package sylarix.gprep.model;

public enum TypeOfData {

      TestDetail,
      Course,
      DocumentDetail,
      VideoDetail,
      News,
      Inbox,
      Packages,
      PracticeTest,
      ExamTest,
      Questionlist,
      QuestionReview,
    Questionmutioption,
    QuestionSigleoption,
    ReportExam,
    ReportPractise,
    TimeTakenInSubject,
    TimeTakenInTopic,
    DifficultyLevel,
    QuestionAnswerReport,
    Languages,
    Test,
    Report,BookmarkLanguages,TestSchedule,TestStatus,TestSubject,
    docsubject,
    ReportList,
    missedtest,
    solutionQuestionList

}
