-- Tables of the performance-management module, in the column order of the code's INSERTs.
CREATE TABLE PM_CategoryGroup (
  CategoryGroupID INT NOT NULL AUTO_INCREMENT,
  CategoryGroupName VARCHAR(255),
  PRIMARY KEY (CategoryGroupID)
);

CREATE TABLE PM_Category (
  CategoryID INT NOT NULL AUTO_INCREMENT,
  CategoryName VARCHAR(255),
  CategoryGroupID INT,
  Active INT,
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  PRIMARY KEY (CategoryID)
);

CREATE TABLE PM_Topic (
  TopicID INT NOT NULL AUTO_INCREMENT,
  CategoryID INT,
  TopicCode VARCHAR(50),
  Active INT,
  TopicTitle VARCHAR(255),
  TopicDesc TEXT,
  TopicDetail TEXT,
  PRIMARY KEY (TopicID)
);

CREATE TABLE organize (
  id VARCHAR(20) NOT NULL,
  code VARCHAR(20),
  name VARCHAR(255),
  nameEN VARCHAR(255),
  type VARCHAR(20),
  head VARCHAR(20),
  manager VARCHAR(20),
  location VARCHAR(255),
  effectiveDate DATE,
  expireDate DATE,
  active CHAR(1),
  reserve VARCHAR(255),
  updusr VARCHAR(50),
  upddt DATETIME,
  PRIMARY KEY (id)
);

CREATE TABLE position (
  code VARCHAR(20) NOT NULL,
  name VARCHAR(255),
  nameEN VARCHAR(255),
  level INT,
  active CHAR(1),
  reserve VARCHAR(255),
  updusr VARCHAR(50),
  upddt DATETIME,
  PRIMARY KEY (code)
);

CREATE TABLE positionGroup (
  code VARCHAR(20) NOT NULL,
  name VARCHAR(255),
  nameEN VARCHAR(255),
  startLevel INT,
  endLevel INT,
  active CHAR(1),
  reserve VARCHAR(255),
  updusr VARCHAR(50),
  upddt DATETIME,
  PRIMARY KEY (code)
);

CREATE TABLE PM_ProcessType (
  ProcessID INT NOT NULL AUTO_INCREMENT,
  ProcessName VARCHAR(255),
  ProcessCode VARCHAR(50),
  Active INT,
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  GuideLine TEXT,
  PRIMARY KEY (ProcessID)
);

CREATE TABLE PM_ProcessActivate (
  ActivateID INT NOT NULL AUTO_INCREMENT,
  ProcessID INT,
  Year VARCHAR(4),
  EmployeeTypeCode VARCHAR(20),
  PositionGroup VARCHAR(20),
  OrganizationID VARCHAR(20),
  EmployeeID VARCHAR(20),
  StartDate DATE,
  EndDate DATE,
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  PRIMARY KEY (ActivateID)
);

CREATE TABLE PM_ProcessStatus (
  StatusID INT NOT NULL AUTO_INCREMENT,
  StatusName VARCHAR(255),
  Active INT,
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  PRIMARY KEY (StatusID)
);

CREATE TABLE PM_FormMaster (
  FormMasterID INT NOT NULL AUTO_INCREMENT,
  FormName VARCHAR(255),
  EvalYear INT,
  Active INT,
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  PRIMARY KEY (FormMasterID)
);

CREATE TABLE PM_FormSetup (
  FormSetupID INT NOT NULL AUTO_INCREMENT,
  FormMasterID INT,
  Active INT,
  EmployeeTypeCode VARCHAR(20),
  PositionGroup VARCHAR(20),
  OrganizationID VARCHAR(20),
  EmployeeID VARCHAR(20),
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  PRIMARY KEY (FormSetupID)
);

CREATE TABLE PM_FormMasterCategory (
  FormMasterID INT NOT NULL,
  CategoryID INT NOT NULL,
  IsShow INT,
  WeightFactor DECIMAL(10,2),
  RateID INT,
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  PRIMARY KEY (FormMasterID, CategoryID)
);

CREATE TABLE PM_FormMasterTopic (
  FormMasterID INT NOT NULL,
  CategoryID INT NOT NULL,
  TopicID INT NOT NULL,
  Active INT,
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  PRIMARY KEY (FormMasterID, CategoryID, TopicID)
);

CREATE TABLE PM_EvalMaster (
  EvalMasterID INT NOT NULL AUTO_INCREMENT,
  EmployeeID VARCHAR(20),
  FormMasterID INT,
  Advantage TEXT,
  Disadvantage TEXT,
  AdvantageSelf TEXT,
  DisadvantageSelf TEXT,
  AdvantageAssess TEXT,
  DisadvantageAssess TEXT,
  Position VARCHAR(50),
  OrgCode VARCHAR(20),
  Active INT,
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  PRIMARY KEY (EvalMasterID)
);

CREATE TABLE PM_EvalProcess (
  EvalMasterID INT NOT NULL,
  ProcessID INT NOT NULL,
  EmployeeDate DATE,
  AssessorID VARCHAR(20),
  AssessDate DATE,
  AssigneeID VARCHAR(20),
  AssigneeDate DATE,
  ApproverID VARCHAR(20),
  ApproveDate DATE,
  StatusID INT,
  EmployeeComment TEXT,
  AssessComment TEXT,
  ApproveComment TEXT,
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  PRIMARY KEY (EvalMasterID, ProcessID)
);

CREATE TABLE PM_EvalStatus (
  Year VARCHAR(4) NOT NULL,
  ProcessID INT NOT NULL,
  StartDisplayDate DATE,
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  PRIMARY KEY (Year, ProcessID)
);

CREATE TABLE PM_EvalTopic (
  EvalMasterID INT NOT NULL,
  TopicID INT NOT NULL,
  WeightFactor DECIMAL(10,2),
  Active INT,
  PRIMARY KEY (EvalMasterID, TopicID)
);

CREATE TABLE PM_EvalResult (
  EvalMasterID INT NOT NULL,
  TopicID INT NOT NULL,
  ProcessID INT NOT NULL,
  ActualResult TEXT,
  ActualResultSelf TEXT,
  ActualResultAssess TEXT,
  SelfChoiceID INT,
  AssessChoiceID INT,
  RateID INT,
  PRIMARY KEY (EvalMasterID, TopicID, ProcessID)
);

CREATE TABLE PM_Rate (
  RateID INT NOT NULL AUTO_INCREMENT,
  Active INT,
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  PRIMARY KEY (RateID)
);

CREATE TABLE PM_RateChoice (
  ChoiceID INT NOT NULL AUTO_INCREMENT,
  RateID INT,
  DetOrder INT,
  RateCode VARCHAR(50),
  RateDesc VARCHAR(255),
  Score INT,
  LastUpdate DATETIME,
  UserCode VARCHAR(50),
  PRIMARY KEY (ChoiceID)
);
