CREATE TABLE Main (
    ID INTEGER PRIMARY KEY,
    CustomerID INTEGER,
    AppId TEXT,
    Description TEXT,
    TestDate TEXT,
    OverallStatus TEXT,
    Site TEXT,
    Location TEXT,
    AppClass TEXT,
    Engineer TEXT,
    Notes TEXT,
    RetestPeriod TEXT,
    VisualRetestPeriod TEXT,
    Photo TEXT,
    Make TEXT,
    Model TEXT,
    AppSerial TEXT,
    Fuse TEXT,
    PriceRepair TEXT,
    Notes2 TEXT,
    Notes3 TEXT,
    TestCode TEXT
);

CREATE TABLE Results (
    ID INTEGER PRIMARY KEY,
    MainKeyId INTEGER,
    ResultId INTEGER,
    TestDescription TEXT,
    TestLimit TEXT,
    TestResult TEXT,
    TestStatus TEXT
);

CREATE TABLE Customers (
    ID INTEGER PRIMARY KEY,
    Company TEXT,
    Contact TEXT,
    Address1 TEXT,
    Address2 TEXT,
    Address3 TEXT,
    Town TEXT,
    County TEXT,
    Postcode TEXT,
    Phone TEXT,
    Mobile TEXT,
    Email TEXT,
    Website TEXT,
    Notes TEXT,
    SigImage TEXT DEFAULT '',
    SigDate TEXT DEFAULT ''
);

CREATE TABLE Lists (
    ID INTEGER PRIMARY KEY,
    MyType INTEGER,
    MyWord TEXT
);

CREATE TABLE AutoTests (
    ID INTEGER PRIMARY KEY,
    TestName TEXT,
    TestCode TEXT,
    TestClass TEXT,
    Position INTEGER
);

CREATE TABLE TestCodes (
    MyType INTEGER,
    DisplayVal TEXT,
    CharsReturned TEXT
);

CREATE TABLE Retest (
    Environment TEXT,
    Type TEXT,
    ClassICombined TEXT,
    ClassIVisual TEXT,
    ClassIICombined TEXT,
    ClassIIVisual TEXT
);

CREATE TABLE Config (
    PrinterMAC TEXT,
    ShowTips TEXT,
    PhotoQuality TEXT,
    TextUpper TEXT,
    AutoStatus TEXT,
    ExtraInfo TEXT,
    BlankAppId TEXT,
    ColourScheme TEXT,
    ExtBarcode TEXT,
    ClearDesc TEXT,
    SkipLeak TEXT,
    AutoResult TEXT,
    Highlight TEXT,
    SelectValues TEXT,
    VisualCOP TEXT,
    SaveAfterPrint TEXT,
    ButtonTab TEXT,
    Spare1 TEXT,
    Spare2 TEXT
);

CREATE TABLE Settings (
    Company TEXT,
    Engineer TEXT,
    PATSerial TEXT,
    Phone TEXT,
    Logo TEXT,
    LastCustomer TEXT,
    LabelToPrint TEXT,
    Printer TEXT
);

CREATE TABLE PatSettings (
    BeepOnFail TEXT,
    PauseBetweenTests TEXT,
    SmartPatSSID TEXT,
    OverallVisualOnly TEXT,
    Voice TEXT,
    CheckDUT TEXT
);

INSERT INTO Config VALUES ('', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '', '');

INSERT INTO Settings VALUES ('', '', '', '', '', '99999', '', '');

INSERT INTO PatSettings VALUES ('', '', '', '', '', '');

INSERT INTO TestCodes (MyType, DisplayVal, CharsReturned) VALUES
    (1, '0.10@ 200mA', '01'),
    (1, '0.15@ 200mA', '02'),
    (1, '0.20@ 200mA', '03'),
    (1, '0.25@ 200mA', '04'),
    (1, '0.30@ 200mA', '05'),
    (1, '0.40@ 200mA', '06'),
    (1, '0.50@ 200mA', '07'),
    (1, '0.60@ 200mA', '08'),
    (1, '0.70@ 200mA', '09'),
    (1, '0.80@ 200mA', '10'),
    (1, '0.90@ 200mA', '11'),
    (1, '1.00@ 200mA', '12'),
    (1, '1.50@ 200mA', '13'),
    (1, '2.00@ 200mA', '14'),
    (2, '0.30M@ 250V', '01'),
    (2, '1.00M@ 250V', '02'),
    (2, '2.00M@ 250V', '03'),
    (2, '0.30M@ 500V', '04'),
    (2, '1.00M@ 500V', '05'),
    (2, '2.00M@ 500V', '06'),
    (3, '0.25mA Sub', '1S'),
    (3, '0.75mA Sub', '2S'),
    (3, '1.50mA Sub', '3S'),
    (3, '2.25mA Sub', '4S'),
    (3, '3.50mA Sub', '5S'),
    (3, '5.00mA Sub', '6S'),
    (3, '0.25mA 230V', '1F'),
    (3, '0.75mA 230V', '2F'),
    (3, '1.50mA 230V', '3F'),
    (3, '2.25mA 230V', '4F'),
    (3, '3.50mA 230V', '5F'),
    (3, '5.00mA 230V', '6F'),
    (4, '10mA 200ms', '1'),
    (4, '10mA 300ms', '2'),
    (4, '30mA 200ms', '3'),
    (4, '30mA 300ms', '4'),
    (5, '1s', '1'),
    (5, '2s', '2'),
    (5, '3s', '3'),
    (5, '4s', '4'),
    (5, '5s', '5'),
    (5, '6s', '6'),
    (5, '7s', '7'),
    (5, '8s', '8'),
    (5, '9s', '9'),
    (6, '0', '0'),
    (6, '1', '1'),
    (6, '2', '2'),
    (6, '3', '3'),
    (6, '4', '4'),
    (6, '5', '5'),
    (6, '6', '6'),
    (6, '7', '7'),
    (6, '8', '8'),
    (6, '9', '9'),
    (6, '10', 'A'),
    (6, '11', 'B'),
    (6, '12', 'C'),
    (7, 'Y', 'Y'),
    (7, 'N', 'N');

INSERT INTO Retest (Environment, Type, ClassICombined, ClassIVisual, ClassIICombined, ClassIIVisual) VALUES
    ('Construction', 'Stationary', '3', '1', '3', '1'),
    ('Construction', 'IT', '3', '1', '3', '1'),
    ('Construction', 'Moveable', '3', '1', '3', '1'),
    ('Construction', 'Portable', '3', '1', '3', '1'),
    ('Construction', 'Handheld', '3', '1', '3', '1'),
    ('Construction', 'Fixed', '3', '1', '3', '1'),
    ('Industrial', 'Stationary', '12', 'None', '12', 'None'),
    ('Industrial', 'IT', '12', 'None', '12', 'None'),
    ('Industrial', 'Moveable', '12', '1', '12', '3'),
    ('Industrial', 'Portable', '6', '1', '6', '3'),
    ('Industrial', 'Handheld', '6', '1', '6', '3'),
    ('Industrial', 'Fixed', '12', 'None', '12', 'None'),
    ('Public', 'Stationary', '12', '1', '12', '3'),
    ('Public', 'IT', '12', '1', '12', '3'),
    ('Public', 'Moveable', '12', '1', '12', '3'),
    ('Public', 'Portable', '6', '1', '6', '3'),
    ('Public', 'Handheld', '6', '1', '6', '3'),
    ('Public', 'Fixed', '12', '1', '12', '3'),
    ('School', 'Stationary', '12', 'None', '12', 'None'),
    ('School', 'IT', '12', 'None', '12', 'None'),
    ('School', 'Moveable', '12', '3', '12', '3'),
    ('School', 'Portable', '12', '3', '12', '3'),
    ('School', 'Handheld', '12', '3', '12', '3'),
    ('School', 'Fixed', '12', 'None', '12', 'None'),
    ('Hotel', 'Stationary', '48', '24', 'None', '24'),
    ('Hotel', 'IT', '48', '24', 'None', '24'),
    ('Hotel', 'Moveable', '24', '12', 'None', '24'),
    ('Hotel', 'Portable', '24', '12', 'None', '24'),
    ('Hotel', 'Handheld', '12', '12', 'None', '24'),
    ('Hotel', 'Fixed', '48', '24', 'None', '24'),
    ('Office', 'Stationary', '48', '24', 'None', '24'),
    ('Office', 'IT', '48', '24', 'None', '24'),
    ('Office', 'Moveable', '24', '12', 'None', '24'),
    ('Office', 'Portable', '24', '12', 'None', '24'),
    ('Office', 'Handheld', '12', '12', 'None', '24'),
    ('Office', 'Fixed', '48', '24', 'None', '24');
