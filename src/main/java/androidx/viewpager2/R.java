package androidx.viewpager2;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}
  }

  public static final class color {
    private color() {}
  }

  public static final class dimen {
    private dimen() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class integer {
    private integer() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class string {
    private string() {}
  }

  public static final class style {
    private style() {}
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] ColorStateListItem = new int[] {
      0x010101a5,
      0x0101031f,
      0x7f040064
    };
    public static final int[] FontFamily = new int[] {
      0x7f040238,
      0x7f040239,
      0x7f04023a,
      0x7f04023b,
      0x7f04023c,
      0x7f04023d,
      0x7f04023e
    };
    public static final int[] FontFamilyFont = new int[] {
      0x1010532,
      0x1010533,
      0x101053f,
      0x101056f,
      0x1010570,
      0x7f040236,
      0x7f04023f,
      0x7f040240,
      0x7f040241,
      0x7f040517
    };
    public static final int[] GradientColor = new int[] {
      0x101019d,
      0x101019e,
      0x10101a1,
      0x10101a2,
      0x10101a3,
      0x10101a4,
      0x1010201,
      0x101020b,
      0x1010510,
      0x1010511,
      0x1010512,
      0x1010513
    };
    public static final int[] GradientColorItem = new int[] {
      0x010101a5,
      0x01010514
    };
    public static final int[] RecyclerView = new int[] {
      0x010100c4,
      0x010100eb,
      0x010100f1,
      0x7f0401db,
      0x7f0401dc,
      0x7f0401dd,
      0x7f0401de,
      0x7f0401df,
      0x7f0402ac,
      0x7f0403f4,
      0x7f04044d,
      0x7f040457
    };
    public static final int[] ViewPager2 = new int[] {
      0x010100c4
    };
  }
}
