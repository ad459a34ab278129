// Stand-in for Transferee (not served here): selects the pie-shaped loading indicator style.
package com.hitomi.tilibrary.style.progress;

public class ProgressPieIndicator {
}
