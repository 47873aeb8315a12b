/*
 * Maps two-letter module codes to constants and records, on a constant, which modules a
 * semicolon-separated code string enables. setModulesFromString clears the nine flags, splits the
 * string, converts each piece with fromStr and raises its flag through setModuleFlag, so the
 * is-getters reflect only the most recent call. Because the array and flags live on an enum
 * constant, every holder of that constant shares them. hasModule searches a module array and,
 * recursively, each entry's own modules array.
 */
package com.pelraria.android.model.clubs;

public enum AnAppModule {
      Undefined
    , Tournament
    , Reservation
    , ResPro
    , ResBox
    , Events
    , ScoreCalculator
    , Handicap
    , News
    , Documents
    ;

    /**
     * Stays null for a constant until setModulesFromString runs on it; hasModule treats null as
     * having no sub-modules.
     */
    private AnAppModule[] modules;

    private boolean hasTournament = false;
    private boolean hasReservation = false;
    private boolean hasResPro = false;
    private boolean hasResBox = false;
    private boolean hasEvents = false;
    private boolean hasScoreCalculator = false;
    private boolean hasHandicap = false;
    private boolean hasNews = false;
    private boolean hasDocuments = false;


    private void initHasFlags() {
            hasTournament = false;
            hasReservation = false;
            hasResPro = false;
            hasResBox = false;
            hasEvents = false;
            hasScoreCalculator = false;
            hasHandicap = false;
            hasNews = false;
            hasDocuments = false;
    }


    public AnAppModule[] getModules() {
        return modules;
    }

    /**
     * Every constant above is declared without arguments, so each of them is built here.
     */
    private AnAppModule() {
        initHasFlags();
    }

    private AnAppModule( AnAppModule[] modules ) {
        initHasFlags();
        this.modules = modules;
    }

    public void setModulesFromString( String modStr ) {
        // Clearing first turns off flags for modules absent from modStr; split drops trailing
        // empty pieces, and an empty modStr still yields one Undefined entry.
        initHasFlags();
        String[] splString = modStr.split(";");
        modules = new AnAppModule[splString.length];
        for (int i = 0; i < splString.length; i++) {
            // Example: "TN;XX" gives [Tournament, Undefined] and sets only hasTournament.
            modules[i] = AnAppModule.fromStr( splString[i] );
            setModuleFlag( modules[i] );
        }
    }

    public static AnAppModule fromStr( String codeStr ) {
        // Any code not listed below, including lowercase forms, falls through to Undefined; a null
        // codeStr throws NullPointerException.
        AnAppModule res = AnAppModule.Undefined;
        if ( codeStr.equals("TN")) res = AnAppModule.Tournament;
        else
        if ( codeStr.equals("RC")) res = AnAppModule.Reservation;
        else
        if ( codeStr.equals("RP")) res = AnAppModule.ResPro;
        else
        if ( codeStr.equals("RB")) res = AnAppModule.ResBox;
        else
        if ( codeStr.equals("EV")) res = AnAppModule.Events;
        else
        if ( codeStr.equals("SC")) res = AnAppModule.ScoreCalculator;
        else
        if ( codeStr.equals("HC")) res = AnAppModule.Handicap;
        else
        if ( codeStr.equals("NE")) res = AnAppModule.News;
        else
        if ( codeStr.equals("DC")) res = AnAppModule.Documents;

        return res;
    }

    public void setModuleFlag( AnAppModule module ) {
        // Flags are only set here, never cleared; Undefined matches no branch and changes nothing.
        if ( module == AnAppModule.Tournament) hasTournament = true;
        else
        if ( module == AnAppModule.Reservation) hasReservation = true;
        else
        if ( module == AnAppModule.ResPro) hasResPro = true;
        else
        if ( module == AnAppModule.ResBox) hasResBox = true;
        else
        if ( module == AnAppModule.Events) hasEvents = true;
        else
        if ( module == AnAppModule.ScoreCalculator) hasScoreCalculator = true;
        else
        if ( module == AnAppModule.Handicap) hasHandicap = true;
        else
        if ( module == AnAppModule.News) hasNews = true;
        else
        if ( module == AnAppModule.Documents) hasDocuments = true;
    }

    public static boolean hasModule( AnAppModule testModule, AnAppModule findModule ) {
        // Wraps the single module so that the array overload does the search.
        AnAppModule[] testModules = new AnAppModule[1];
        testModules[0] = testModule;

        return hasModule( testModules, findModule );

    }

    public static boolean hasModule( AnAppModule[] testModules, AnAppModule findModule ) {
        // Depth-first: an entry matches if it equals findModule or if its own modules array holds
        // a match at any depth.
        if ( testModules == null ) return false;

        for (AnAppModule testModule : testModules) {
            if (testModule == findModule) return true;
            if (hasModule(testModule.getModules(), findModule)) return true;
        }
        return false;
    }

    public boolean isHasTournament() {
        return hasTournament;
    }

    public boolean isHasReservation() {
        return hasReservation;
    }

    public boolean isHasResPro() {
        return hasResPro;
    }

    public boolean isHasResBox() {
        return hasResBox;
    }

    public boolean isHasEvents() {
        return hasEvents;
    }

    public boolean isHasScoreCalculator() {
        return hasScoreCalculator;
    }

    public boolean isHasHandicap() {
        return hasHandicap;
    }

    public boolean isHasNews() {
        return hasNews;
    }

    public boolean isHasDocuments() { return hasDocuments; }
}
