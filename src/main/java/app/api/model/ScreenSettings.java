package app.api.model;

// Класс для парсинга JSON
public class ScreenSettings {

    /**
     * Each screen flag is a boxed Boolean with no initializer. A flag missing from the payload is
     * null, not false, so handle null before unboxing.
     */
    @t7.a_2
    @t7.c_2("filters")
    private Boolean filters;

    @t7.a_2
    @t7.c_2("wonderkids")
    private Boolean wonderkids;

    @t7.a_2
    @t7.c_2("gems")
    private Boolean gems;

    @t7.a_2
    @t7.c_2("bargains")
    private Boolean bargains;

    @t7.a_2
    @t7.c_2("freeagents")
    private Boolean freeagents;

    @t7.a_2
    @t7.c_2("loans")
    private Boolean loans;

    @t7.a_2
    @t7.c_2("updates")
    private Boolean updates;

    @t7.a_2
    @t7.c_2("added")
    private Boolean added;

    @t7.a_2
    @t7.c_2("removed")
    private Boolean removed;

    @t7.a_2
    @t7.c_2("builder")
    private Boolean builder;

    @t7.a_2
    @t7.c_2("squads")
    private Boolean squads;

    @t7.a_2
    @t7.c_2("teams")
    private Boolean teams;

    @t7.a_2
    @t7.c_2("leagues")
    private Boolean leagues;

    @t7.a_2
    @t7.c_2("calculator")
    private Boolean calculator;
}
